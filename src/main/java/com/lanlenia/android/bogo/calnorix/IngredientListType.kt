package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Ingredient

/**
 * Carries List<Ingredient> past erasure so Gson builds Ingredient elements.
 */
class IngredientListType : TypeToken<List<Ingredient>>()
