/*
 * Gson type token for decoding a cached JSON list of categories.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Category

class CategoryListType : TypeToken<List<Category>>()
