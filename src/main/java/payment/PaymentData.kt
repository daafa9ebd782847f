package payment

import phonenumber.PhoneNumberViewData

/**
 * The e-wallet phone-number screen's state under the name that the screen reads it by.
 */
typealias PaymentData = PhoneNumberViewData
