package com.lanlenia.android.dorbetor.ui.screens.phonenumber

import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest

/**
 * What the user does on the e-wallet phone-number screen: types the number, or submits it with
 * the checkout request.
 */
sealed class PhoneNumberIntent {
    data class TextChangedIntent(val phoneNumber: String) : PhoneNumberIntent()

    data class SubmitIntent(val request: CheckoutDorbeTorRequest) : PhoneNumberIntent()
}
