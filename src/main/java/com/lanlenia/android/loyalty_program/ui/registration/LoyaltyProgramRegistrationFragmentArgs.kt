/*
 * Rebuilds the registration screen's three boolean flags from a Bundle, using the same defaults as
 * the constructor for any missing key.
 */
package com.lanlenia.android.loyalty_program.ui.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyProgramRegistrationFragmentArgs(
    val phoneNumberEditable: Boolean = true,
    val changePhoneNumberFlow: Boolean = false,
    val isFromCheckOut: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyProgramRegistrationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = LoyaltyProgramRegistrationFragmentArgs::class.java.classLoader
            val __phoneNumberEditable : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would turn this true default into false.
            if (bundle.containsKey("phone_number_editable")) {
                __phoneNumberEditable = bundle.getBoolean("phone_number_editable")
            } else {
                __phoneNumberEditable = true
            }
            val __changePhoneNumberFlow : Boolean
            if (bundle.containsKey("change_phone_number_flow")) {
                __changePhoneNumberFlow = bundle.getBoolean("change_phone_number_flow")
            } else {
                __changePhoneNumberFlow = false
            }
            val __isFromCheckOut : Boolean
            if (bundle.containsKey("is_from_check_out")) {
                __isFromCheckOut = bundle.getBoolean("is_from_check_out")
            } else {
                __isFromCheckOut = false
            }
            // For example, a bundle holding only is_from_check_out = true yields (true, false,
            // true).
            return LoyaltyProgramRegistrationFragmentArgs(__phoneNumberEditable, __changePhoneNumberFlow, __isFromCheckOut)
        }
    }
}
