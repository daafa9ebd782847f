/*
 * An option counts as available only at quantity exactly 1, and a null option gives false.
 */
@file:JvmName("CutleryOptionKt")

package com.lanlenia.android.common.entity.cart

private const val OPTION_NAME_CUTLERY = "Cutlery"
private const val OPTION_NAME_SAUCE = "Sauce"

val CutleryOption?.isAvailable: Boolean
    get() = this?.quantity == 1
