/*
 * Gson type token for the cached JSON list of sauce options.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Sauce

class SauceListTypeAlt : TypeToken<List<Sauce>>()
