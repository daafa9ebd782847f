/*
 * Holds the state of a personal-details registration form: one input stream per field, a
 * form-validity flag derived from them, and the flow that submits consent choices and then updates
 * the user's profile. bindUser seeds the fields from an existing User, and saveProfile later
 * writes the form values into that same User. During saveProfile, consents are adjusted through
 * PamFcmManager and submitted through ApiConfig.pamApi, and the returned consent ids are stored on
 * the user before it goes to the repository. Consent messages load once at construction, and
 * outcomes are reported through registrationCompleteLiveData, loading, errorMessage and one-shot
 * events.
 */
package com.lanlenia.android.authentication

import ai.pams.android.kotlin.ApiConfig
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.livedata.emit
import app.textutil.isValidEmail
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.usermanager.domain.models.User
import ai.pams.android.kotlin.consent.AllowConsentResult
import ai.pams.android.kotlin.consent.ConsentMessage
import ai.pams.android.kotlin.consent.ConsentMessageError

class PersonalDetailsViewModel(
    private val repository: AuthenticationService,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    private val emailInput = SingleLiveEvent<String>()
    val emailLiveData: LiveData<String> = emailInput

    private val phoneNumberInput = SingleLiveEvent<String>()
    val phoneNumberLiveData: LiveData<String> = phoneNumberInput

    private val firstNameInput = SingleLiveEvent<String>()
    val firstNameLiveData: LiveData<String> = firstNameInput

    private val lastNameInput = SingleLiveEvent<String>()
    val lastNameLiveData: LiveData<String> = lastNameInput

    private val dateOfBirthInput = SingleLiveEvent<String>()
    val dateOfBirthLiveData: LiveData<String> = dateOfBirthInput

    private val privacyCheckedInput = MutableLiveData<Boolean>(false)
    val privacyCheckedLiveData: LiveData<Boolean> = privacyCheckedInput

    private val acceptOffersCheckedInput = MutableLiveData<Boolean>(false)
    val acceptOffersCheckedLiveData: LiveData<Boolean> = acceptOffersCheckedInput

    /**
     * Recomputed whenever any of the six sources registered in init emits. The accept-offers flag
     * is not a source, so toggling it never changes validity.
     */
    private val isFormValidInput: MediatorLiveData<Boolean> = MediatorLiveData()
    val isFormValidLiveData: LiveData<Boolean> = isFormValidInput

    private val registrationCompleteInput = MutableLiveData<Boolean>()
    val registrationCompleteLiveData: LiveData<Boolean> = registrationCompleteInput

    private val consentMessagesInput = MutableLiveData<Map<String, ConsentMessage?>>()

    val phoneNumberEvent = SingleLiveEvent<String>()

    init {
        isFormValidInput.addSource(emailLiveData) { isFormValidInput.value = validateForm() }
        isFormValidInput.addSource(phoneNumberLiveData) { isFormValidInput.value = validateForm() }
        isFormValidInput.addSource(firstNameLiveData) { isFormValidInput.value = validateForm() }
        isFormValidInput.addSource(lastNameLiveData) { isFormValidInput.value = validateForm() }
        isFormValidInput.addSource(dateOfBirthLiveData) { isFormValidInput.value = validateForm() }
        isFormValidInput.addSource(privacyCheckedLiveData) { isFormValidInput.value = validateForm() }
        // Starts at construction so the messages can arrive before saveProfile runs. Until they
        // arrive, applyConsents submits nothing and calls back with nulls.
        loadConsentMessages()
    }

    /**
     * Set only by bindUser, and only for a non-null argument. saveProfile changes nothing while it
     * is null.
     */
    var user: User? = null
        private set

    /**
     * Needs non-blank first name, last name and phone, an email that passes isValidEmail, and a
     * ticked privacy box. Date of birth is not checked. Example: every field is filled and the
     * email is valid, but privacy is false, so the result is false.
     */
    private fun validateForm(): Boolean =
            (!firstNameInput.value.isNullOrBlank()
                    && !lastNameInput.value.isNullOrBlank()
                    && emailInput.value.toString().isValidEmail()
                    && !phoneNumberInput.value.isNullOrBlank()
                    && privacyCheckedInput.value == true
                    )

    fun saveProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        newDateOfBirth: String,
        acceptOffersOptIn: Boolean,
        privacyIn: Boolean
    ) {
        // Cleared in updateProfile's success callback once the repository returns a user.
        loading.value = true
        // consentIds come from submitConsents and are null when no consent messages were loaded.
        applyConsents(acceptOffersOptIn, privacyIn) { _, consentIds ->
            user?.apply {
                this.firstName = firstName
                this.lastName = lastName
                this.email = email
                this.phoneNumber = phoneNumber
                this.dateOfBirth = newDateOfBirth
                this.isAcceptOffersOptIn = acceptOffersOptIn
                this.isPrivacyIn = privacyIn
                // The terms flag always takes the same value as the privacy choice.
                isTCIn = privacyIn
                consentsIDs = consentIds
                updateProfile(this)
            }
        }
    }

    private fun applyConsents(
        acceptOffersOptIn: Boolean,
        privacyIn: Boolean,
        callback: ((Map<String, AllowConsentResult>?, String?) -> Unit)
    ) {
        // A null map means the messages have not loaded yet. In that case the callback gets (null,
        // null) straight away.
        consentMessagesInput.value?.values?.toList()?.let { consents ->
            consents.forEach { consent ->
                // The first two message ids follow the offers opt-in per permission; the other two are allowed or denied as a whole.
                when (consent?.messageId) {
                    "1xWRvbndSIsqXSX9WBhRrBBcE7o", "1xWSa8E5XVQ1AXzwRHiHDq9uPFO" -> {
                        consent.permissions.forEach{
                            PamFcmManager.instance.applyConsent(it, acceptOffersOptIn)
                        }
                    }
                    "1xWSlcP5kvqpcxnTV1JHSfXYWP1","1xWRk2QFmIBRuyoXaNZdtqF4LF0" -> {
                        if (privacyIn) consent.allowAll() else consent.denyAll()
                    }
                }
            }
            // The whole list is submitted, including messages whose ids matched no branch and null
            // entries left by load errors.
            ApiConfig.pamApi.submitConsents(consents) { result, consentIDs ->
                callback(result, consentIDs)
            }
        } ?: callback(null, null)
    }

    fun trackFacebookRegistration(
        dobFilled: Boolean,
        phoneNumberLength: Int
    ) {
        firebaseEventTracker.apply{
            // Each call logs two events: the form submission with its details, and a sign-up
            // event.
            logEvent("account_register_form_submitted", mapOf(
                    "method" to "Facebook",
                    "dob_filled_out" to dobFilled,
                    "phone_number_length" to phoneNumberLength
            ))
            logEvent("sign_up", mapOf("method" to "Facebook"))
        }
    }

    fun sendResetEmail(email: String, phoneNumber: String) {
        loading.value = true
        // On success, loading is cleared and the phone number is passed on through
        // phoneNumberEvent. On failure, the error goes to onError2 and dialogEvent fires.
        repository.validateEmail(email,
                { loading.value = false; phoneNumberEvent.value = phoneNumber },
                { onError2(it); dialogEvent.emit() }
        )
    }

    val dialogEvent = SingleLiveEvent<Unit>()

    fun bindUser(currentUser: User?) {
        // Each assignment below triggers validateForm through the mediator. Missing names or
        // contacts become empty strings, which fail validation. Date of birth and the checkboxes
        // are left as they were.
        currentUser?.let { u ->
            user = u
            firstNameInput.value = u.firstName ?: ""
            lastNameInput.value = u.lastName ?: ""
            emailInput.value = u.email ?: ""
            phoneNumberInput.value = u.phoneNumber ?: ""
        }
    }

    private fun loadConsentMessages() {
        PamFcmManager.instance.loadConsentDetails { consentMessagesResultList ->
            consentMessagesInput.value = consentMessagesResultList.mapValues {
                when(it.value){
                    is ConsentMessage -> it.value as? ConsentMessage
                    is ConsentMessageError -> {
                        val error = it.value as? ConsentMessageError
                        Log.e("ConsentMessageError", "${error?.errorCode} ${error?.errorMessage}")
                        null
                    }
                }
            }
        }
    }

    private fun updateProfile(user: User) {
        repository.updateProfile(user,
                {
                    // A null result from the repository leaves loading and the registration flag
                    // untouched.
                    it?.let { updatedUser ->
                        loading.value = false
                        PamFcmManager.instance.logRegistration(updatedUser.customerId)
                        registrationCompleteInput.value = true
                    }
                },
                {
                    // On failure the registration flag is set to false, and the message is exposed
                    // only when an error object is present.
                    onError2(it)
                    registrationCompleteInput.value = false
                    if (it != null) {
                        errorMessage.value = it.message
                    }
                }
        )
    }

    fun toggleAcceptOffers() {
        // Flips the stored flag, which starts false, so the first call gives true. A null value
        // becomes false.
        acceptOffersCheckedInput.value = acceptOffersCheckedInput.value?.not() ?: false
    }

    fun togglePrivacy() {
        // Same flip as toggleAcceptOffers. Because privacy is a mediator source, each toggle also
        // revalidates the form.
        privacyCheckedInput.value = privacyCheckedInput.value?.not() ?: false
    }
}
