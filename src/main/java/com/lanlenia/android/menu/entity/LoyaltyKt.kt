/*
 * Returns the first credit whose code equals the argument, skipping null entries, or null when
 * none match.
 */
@file:JvmName("LoyaltyKt")

package com.lanlenia.android.menu.entity

fun List<Credit?>.getCredit(creditCode: String): Credit? =
    firstOrNull { it?.creditCode == creditCode }
