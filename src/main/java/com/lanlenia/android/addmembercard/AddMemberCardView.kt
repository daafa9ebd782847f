/*
 * Callbacks a host implements to receive a card number and show loading.
 */
package com.lanlenia.android.addmembercard

interface AddMemberCardView {

    fun onCardNumberEntered(cardNumber: String)

    fun onCardNumberValidated()

    fun showLoading()
}
