/*
 * Returns the first loyalty credit's amount, or 0 when any step is null or the credit list is
 * empty.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.menu.entity.LoyaltyResult

object LoyaltyCreditAmountMapper : Function1<LoyaltyResult?, Int> {
    override operator fun invoke(response: LoyaltyResult?): Int {
        return response?.loyalty?.credits?.firstOrNull()?.amount ?: 0
    }
}
