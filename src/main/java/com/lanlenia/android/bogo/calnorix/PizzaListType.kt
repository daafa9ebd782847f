/*
 * Gson type token for decoding a cached JSON list of pizzas.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Pizza

class PizzaListType : TypeToken<List<Pizza>>()
