/*
 * A highlight entry that holds a list of TorveTia values, as one PizzaHighlight subtype.
 */
package com.lanlenia.android.menu.entity

import com.lanlenia.android.common.entity.pizza.TorveTia

data class PizzaHighlightItem(
    val items: List<TorveTia>
) : PizzaHighlight()
