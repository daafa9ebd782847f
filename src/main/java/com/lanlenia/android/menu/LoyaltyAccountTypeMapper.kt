/*
 * Reads the account type from a loyalty result, giving null when any step of the chain is null.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.menu.entity.LoyaltyResult

object LoyaltyAccountTypeMapper : Function1<LoyaltyResult?, String?> {
    override operator fun invoke(response: LoyaltyResult?): String? {
        return (response?.loyalty?.account)?.accountType
    }
}
