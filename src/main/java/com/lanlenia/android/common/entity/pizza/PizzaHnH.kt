package com.lanlenia.android.common.entity.pizza

/**
 * Defaults visible only within this file: price zero, quantity one.
 */
private const val PRICE_DEFAULT = 0
private const val QUANTITY_DEFAULT = 1
