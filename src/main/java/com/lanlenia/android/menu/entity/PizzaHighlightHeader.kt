/*
 * A highlight entry that carries only a title string, as one PizzaHighlight subtype.
 */
package com.lanlenia.android.menu.entity

data class PizzaHighlightHeader(
    val title: String
) : PizzaHighlight()
