package com.lanlenia.android.menu.entity

import ze.c_2

/**
 * Loyalty is nullable, so callers must handle a result that carries no loyalty.
 */
data class LoyaltyResult(
    @c_2("data") val loyalty: Loyalty?
)
