/*
 * Checks a card number and publishes the result as a UiEvent through cardResult. Callers observe
 * cardResult and call submitCardNumber, which sets the value directly and so belongs on the main
 * thread.
 */
package com.lanlenia.android.membercard.scanbarcode

import app.action.CardNumberEntered
import app.action.EmptyUiEvent
import app.action.UiEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class MemberCardScanBarcodeViewModel : BaseViewModel() {

    private val mutableCardResult = MutableLiveData<UiEvent>()
    val cardResult: LiveData<UiEvent> = mutableCardResult

    // A card number is exactly 15 uppercase letters or digits.
    private fun isValidCardNumber(cardNumber: String): Boolean {
        // For example, "AB12CD34EF56GH7" (15 characters) matches, while a 14-character string or
        // any lowercase letter fails.
        val regex = Regex("^[A-Z0-9]{15}$")
        return regex.matches(cardNumber)
    }

    fun submitCardNumber(cardNumber: String) {
        if (isValidCardNumber(cardNumber)) {
            mutableCardResult.value = CardNumberEntered(cardNumber)
        } else {
            // Invalid input still emits an event, so each submission notifies observers.
            mutableCardResult.value = EmptyUiEvent
        }
    }
}
