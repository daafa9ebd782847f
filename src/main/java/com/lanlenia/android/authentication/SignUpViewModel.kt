/*
 * Holds sign-up form state and decides whether the form can be submitted. Each setter writes a
 * field's LiveData, and a MediatorLiveData observing every field plus the terms flag recomputes
 * formValidity on each change. Password changes also restart a coroutine that, after one second,
 * reports a too-short password through passwordLengthEvent. signUp asks the authentication service
 * to check the email and, on success, passes the phone number on through phoneNumberEvent. The
 * analytics methods only log events.
 */
package com.lanlenia.android.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.livedata.emit
import app.textutil.isTenChars
import app.textutil.isValidEmail
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.models.ErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val repository: AuthenticationService,
    firebaseEventTracker: EcommerceAnalytics,
) : BaseViewModel() {
    private val eventTracker = firebaseEventTracker
    val phoneNumberEvent = SingleLiveEvent<String>()
    val errorEvent2 = SingleLiveEvent<Unit>()
    val passwordLengthEvent = SingleLiveEvent<Unit>()

    private val email = SingleLiveEvent<String>()
    private val phoneNumber = SingleLiveEvent<String>()
    private val firstName = SingleLiveEvent<String>()
    private val lastName = SingleLiveEvent<String>()
    private val password = SingleLiveEvent<String>()
    private val dateOfBirth = SingleLiveEvent<String>()
    private val termsAccepted = MutableLiveData(false)
    val termsAcceptedState: LiveData<Boolean> = termsAccepted
    private val passwordVisible = MutableLiveData(false)
    val passwordVisibleState: LiveData<Boolean> = passwordVisible

    private val validityMediator = MediatorLiveData<Boolean>()
    val formValidity: LiveData<Boolean> = validityMediator

    /**
     * Starts as a job that returns at once for a null password, so the first password change
     * already has a Job to cancel.
     */
    private var validationJob = launchValidatePasswordJob(null)

    /**
     * Date of birth is not checked here, even though its changes re-run this check. For example,
     * password "abcde" has length 5, fails the 6-character minimum and keeps formValidity false.
     */
    private fun isFormValid(): Boolean {
        return !firstName.value.isNullOrBlank() &&
                !lastName.value.isNullOrBlank() &&
                email.value.toString().isValidEmail() &&
                !password.value.isNullOrBlank() &&
                password.value?.length ?: 0 >= 6 &&
                phoneNumber.value.isTenChars() &&
                termsAccepted.value == true
    }

    init {
        validityMediator.addSource(email)
        { validityMediator.value = isFormValid() }
        validityMediator.addSource(phoneNumber)
        { validityMediator.value = isFormValid() }
        validityMediator.addSource(firstName)
        { validityMediator.value = isFormValid() }
        validityMediator.addSource(lastName)
        { validityMediator.value = isFormValid() }
        // Each edit cancels the pending check and starts a new one, so only the latest password is
        // reported, after a quiet second.
        validityMediator.addSource(password) {
            validityMediator.value = isFormValid()
            validationJob.cancel()
            validationJob = launchValidatePasswordJob(it)
        }
        validityMediator.addSource(dateOfBirth)
        { validityMediator.value = isFormValid() }
        validityMediator.addSource(termsAcceptedState)
        { validityMediator.value = isFormValid() }
    }

    /**
     * Runs inside the validation job; a short password emits one event and cancels that job, which
     * ends its loop.
     */
    private fun validatePassword(password: String) {
        if (password.length < 6) {
            passwordLengthEvent.emit()
            validationJob.cancel()
        }
    }

    /**
     * Sets loading around the email check; the error response is discarded and only a bare event
     * is emitted.
     */
    fun signUp(email: String, phoneNumber: String) {
        loading.value = true
        repository.validateEmail(
            email,
            {
                loading.value = false
                // Observers receive the phone number to continue sign-up with it.
                phoneNumberEvent.value = phoneNumber
            },
            { _: ErrorResponse? ->
                loading.value = false
                errorEvent2.emit()
            }
        )
    }

    /**
     * Sends only a flag and a length, never the entered values themselves.
     */
    fun trackRegisterSubmitted(dateOfBirthFilled: Boolean, phoneNumberLength: Int) {
        eventTracker.logEvent(
            "account_register_form_submitted",
            mapOf(
                "method" to "Email",
                "dob_filled_out" to dateOfBirthFilled,
                "phone_number_length" to phoneNumberLength
            )
        )
    }

    // Re-checks the given password once a second until it is found too short or the job is cancelled.
    private fun launchValidatePasswordJob(password: String?) =
        viewModelScope.launch {
            if (password == null) return@launch
            while (isActive) {
                delay(1000)
                validatePassword(password)
            }
        }

    /**
     * Null becomes an empty string, so the blank checks in isFormValid treat it like missing
     * input.
     */
    fun setDateOfBirth(value: String?) {
        dateOfBirth.value = value ?: ""
    }

    fun setEmail(email: String?) {
        this.email.value = email ?: ""
    }

    fun setFirstName(value: String?) {
        this.firstName.value = value ?: ""
    }

    fun setLastName(value: String?) {
        this.lastName.value = value ?: ""
    }

    fun setPassword(value: String?) {
        this.password.value = value ?: ""
    }

    fun setPhoneNumber(value: String?) {
        this.phoneNumber.value = value ?: ""
    }

    /**
     * Flips the flag observed through passwordVisibleState.
     */
    fun togglePasswordVisibility() {
        passwordVisible.value = passwordVisible.value?.not() ?: false
    }

    /**
     * The change re-runs isFormValid, because termsAcceptedState is a mediator source.
     */
    fun toggleTermsAccepted() {
        termsAccepted.value = termsAccepted.value?.not() ?: false
    }

    /**
     * Logs a screen view under a fixed screen name together with the caller's class name.
     */
    fun trackScreen(screenClass: String) {
        eventTracker.trackScreenView(
            "Register Screen",
            screenClass
        )
    }
}
