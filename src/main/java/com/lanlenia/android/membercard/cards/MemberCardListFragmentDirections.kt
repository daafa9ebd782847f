/*
 * Builds the navigation directions out of the member card list screen. Each companion factory
 * returns a private data class that pairs a fixed action id from R with an argument Bundle. The
 * Bundle is built anew on every read of arguments, and its key strings are the names under which
 * the destination receives the values.
 */
package com.lanlenia.android.membercard.cards

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class MemberCardListFragmentDirections {

    companion object {
        fun toPrivilegeDetail(
            position: Int,
            expireDate: String,
            cardNumber: String?
        ): NavDirections {
            return ActionMemberCardListFragmentToMemberCardPrivilegeDetailFragment(
                position,
                expireDate,
                cardNumber
            )
        }

        fun toRenew(cardNumber: String): NavDirections {
            return ActionMemberCardListFragmentToMemberCardRenewFragment(cardNumber)
        }
    }

    /**
     * Being a data class, two renew directions with the same card number are equal.
     */
    private data class ActionMemberCardListFragmentToMemberCardRenewFragment(private val cardNumber: String) :
        NavDirections {
        override val actionId: Int = R.id.action_memberCardListFragment_to_memberCardRenewFragment
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("cardNumber", cardNumber)
                }
            }
    }

    private data class ActionMemberCardListFragmentToMemberCardPrivilegeDetailFragment(
        private val position: Int,
        private val expireDate: String,
        private val cardNumber: String?
    ) :
        NavDirections {
        override val actionId: Int =
            R.id.action_memberCardListFragment_to_memberCardPrivilegeDetailFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putInt("position", position)
                    putString("expireDate", expireDate)
                    // cardNumber may be null, and putString then stores null under the key.
                    putString("cardNumber", cardNumber)
                }
            }
    }
}
