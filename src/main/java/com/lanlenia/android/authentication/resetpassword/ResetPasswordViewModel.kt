/*
 * Keeps the email for a password reset and sends it with the entered code and new password to
 * AuthenticationService. It sets the inherited loading flag around the request and, on success,
 * raises the one-shot passwordChanged event that the fragment observes.
 */
package com.lanlenia.android.authentication.resetpassword

import android.os.Bundle
import app.base.BaseViewModel
import com.lanlenia.android.authentication.AuthenticationService
import constants.ExtraKeys
import app.livedata.SingleLiveEvent

class ResetPasswordViewModel constructor(
    private val repository: AuthenticationService
) : BaseViewModel() {
    private val passwordChanged = SingleLiveEvent<Boolean>()
    private var email: String? = null

    fun getPasswordChangedEvent(): SingleLiveEvent<Boolean> {
        return passwordChanged
    }

    fun resetPassword(pin: String, newPassword: String) {
        // With no email from readArguments this is a silent no-op: loading is not set and no
        // request is made.
        email?.let {
            loading.value = true
            repository.resetPassword(it, pin, newPassword, {
                // Failures go to onError2 instead, so the success event is never raised for
                // them.
                loading.value = false
                passwordChanged.value = true
            }, ::onError2)
        }
    }

    fun readArguments(argument: Bundle) {
        // A missing key leaves any earlier email in place rather than clearing it.
        argument.getString(ExtraKeys.Key)?.let {
            email = it
        }
    }
}
