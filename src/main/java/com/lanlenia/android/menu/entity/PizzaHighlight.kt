/*
 * Sealed root of highlight entries, so a when over its subtypes can be exhaustive.
 */
package com.lanlenia.android.menu.entity

sealed class PizzaHighlight
