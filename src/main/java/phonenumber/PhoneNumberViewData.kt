package phonenumber

import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult

/**
 * The e-wallet phone-number screen's state: the number typed so far and the checkout that the
 * wallet returned. A number is valid with exactly 10 digits.
 */
data class PhoneNumberViewData(
    val phoneNumber: String? = null,
    val walletResult: CheckoutDorbeTorWalletResult? = null,
) {
    /** The checkout that the wallet returned, which the process screen confirms. */
    val checkout: CheckoutDorbeTorWalletResult?
        get() = walletResult

    val phone: String?
        get() = phoneNumber

    val isValid: Boolean
        get() = phoneNumber?.length == 10 && phoneNumber.all { it.isDigit() }
}
