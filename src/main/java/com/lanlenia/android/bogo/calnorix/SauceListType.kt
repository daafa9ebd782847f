/*
 * Gson type token for the cached JSON list of dip sauces.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Sauce

class SauceListType : TypeToken<List<Sauce>>()
