/*
 * Runs a loyalty OTP screen: it requests an OTP through loyalty registration, holds the typed
 * code, and splits it into six per-digit streams. When the sixth digit is observed, it verifies
 * the code using the registration ref. It then changes the phone number remotely and locally
 * before setting navigateNext. initialize must run first, because it sets phoneNumber, which
 * verifyOtpIfComplete and requestOtp read with !!. _loading4 is set true before each verify or
 * phone-change call and set false when that call returns Success or Error.
 */
package com.lanlenia.android.loyalty_program.ui.otp

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanlenia.android.loyalty_program.domain.model.LoyaltyRegistrationVerifyOtpRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import com.lanlenia.models.ErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.ResultState
import app.livedata.SingleLiveEvent
import app.loyalty.ChangePhoneNumberUseCase
import app.loyalty.LoyaltyVerifyOtpUseCase
import app.loyalty.RegisterLoyaltyUseCase
import app.loyaltyotp.LoyaltyOtpVerificationFragmentArgs
import app.user.GetUserUseCase
import user.UpdatePhoneNumberLocalUseCase

class LoyaltyOtpVerificationViewModel(
    private val registerLoyaltyOtpVerificationUseCase: LoyaltyVerifyOtpUseCase,
    private val registerLoyaltyUseCase: RegisterLoyaltyUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updatePhoneNumberUseCase : ChangePhoneNumberUseCase,
    private val updatePhoneNumberLocalUseCase : UpdatePhoneNumberLocalUseCase
) : BaseViewModel() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set from isFromSignUp in initialize; when true, a successful verification skips the phone
     * change and sets navigateNext directly.
     */
    private var otpBypassed = false
    private val _otpInput = MutableLiveData<String>()
    val otpLiveData: LiveData<String> = _otpInput

    val registerResponse = MutableLiveData<RegisterLoyaltyResponse?>()
    val navigateNext = MutableLiveData<Boolean>()
    val verifyFailed = MutableLiveData<Boolean>()
    val errorMessage4 = MutableLiveData<String?>()
    val _loading4 = MediatorLiveData<Boolean>().apply { value = false }
    val phoneNumber = MutableLiveData<String>()
    /**
     * True only when the current code has exactly six characters; null or any other length gives
     * false.
     */
    val otpValid = MediatorLiveData<Boolean>()
    val resendEnabled = MutableLiveData<Boolean>().apply { value = true }
    val countdownText = MutableLiveData<String>().apply { value = "" }
    /**
     * Example: "0812345678" is shown as "081 234 5678"; other inputs pass through unchanged.
     */
    val formattedPhone: LiveData<String> = phoneNumber.map { formatPhoneNumber(it) }

    init {
        otpValid.addSource(otpLiveData) { code ->
            otpValid.value = (code?.length == 6)
        }
    }

    /**
     * Each digitN ignores the mapped value and reads _otpInput again; a code shorter than N gives
     * "", and a null code gives null.
     */
    val digit1 = otpLiveData.map { _otpInput.value?.let { code -> if (code.isNotEmpty()) code[0].toString() else "" } }
    val digit2 = otpLiveData.map { _otpInput.value?.let { code -> if (code.length > 1) code[1].toString() else "" } }
    val digit3 = otpLiveData.map { _otpInput.value?.let { code -> if (code.length > 2) code[2].toString() else "" } }
    val digit4 = otpLiveData.map { _otpInput.value?.let { code -> if (code.length > 3) code[3].toString() else "" } }
    val digit5 = otpLiveData.map { _otpInput.value?.let { code -> if (code.length > 4) code[4].toString() else "" } }

    // entering the sixth digit triggers verification
    val digit6 = otpLiveData.map {
        // Verification runs inside this map, so it fires only while digit6 is observed, on each
        // emission of a six-character code.
        _otpInput.value?.let { code ->
            if (code.length > 5) {
                verifyOtpIfComplete()
                code[5].toString()
            } else {
                // A shorter code, such as the "" written by clearOtp, resets verifyFailed.
                verifyFailed.value = false
                ""
            }
        }
    }

    fun setOtp(otp: String) {
        _otpInput.value = otp
    }

    fun verifyOtpIfComplete() {
        val code = _otpInput.value
        if (code?.length == 6) {
            // Without a registration ref this returns silently, and the entered code is not
            // verified until it is emitted again.
            val reg = registerResponse.value?.ref ?: return
            verifyOtp(
                phoneNumber = phoneNumber.value!!,
                refNumber = reg,
                otp = code
            )
        }
    }

    fun clearOtp() {
        // Skips the write when the code is already null or empty, so observers get no extra
        // emission.
        if (!_otpInput.value.isNullOrEmpty()) {
            _otpInput.value = ""
        }
    }

    fun onRegistered(response: RegisterLoyaltyResponse) {
        registerResponse.value = response
        // Each successful registration restarts the 60-second resend window.
        startCountdown()
    }

    fun onRegisterFailure(error: ErrorResponse?) {
        errorMessage4.value = error?.message
    }

    fun startCountdown() {
        resendEnabled.value = false
        countDownTimer?.cancel()
        // Ticks every 1_000 ms for 60_000 ms and shows whole seconds left, so 59_400 ms shows
        // "59"; onFinish re-enables resend.
        countDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownText.value = (millisUntilFinished / 1_000).toString()
            }

            override fun onFinish() {
                resendEnabled.value = true
            }
        }.start()
    }

    fun verifyOtpFailure(error: ErrorResponse?) {
        errorMessage4.value = error?.message
        // verifyFailed goes true, then the launched block empties the code and sets it back to
        // false; the empty code also makes digit6 write false.
        verifyFailed.value = true
        viewModelScope.launch {
            clearOtp()
            verifyFailed.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so its callbacks no longer write LiveData after the view model is
        // cleared.
        countDownTimer?.cancel()
    }

    // call when OTP step is over
    fun onPhoneUpdated(newNumber: String? = null) {
        // A null newNumber skips the local store update, and the method only signals navigation.
        newNumber?.let { updatePhoneNumberLocalUseCase.updatePhoneNumber(it) }
        navigateNext.value = true
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        // Only ten-character strings that match Patterns.PHONE are grouped 3-3-4.
        return if (phoneNumber.length == 10 && Patterns.PHONE.matcher(phoneNumber).matches()) {
            val part1 = phoneNumber.substring(0, 3)
            val part2 = phoneNumber.substring(3, 6)
            val part3 = phoneNumber.substring(6, phoneNumber.length)
            "$part1 $part2 $part3"
        } else {
            phoneNumber
        }
    }

    fun loadPhoneNumber() {
        // A missing user or phone number gives "", which formatPhoneNumber returns unchanged.
        val phoneNumber = getUserUseCase.getUser()?.phoneNumber ?: ""
        this.phoneNumber.value = phoneNumber
    }

    fun verifyOtp(phoneNumber: String, refNumber: String, otp : String) {
        _loading4.value = true
        viewModelScope.launch {
            when (val result =
                registerLoyaltyOtpVerificationUseCase.verifyOtp(
                    LoyaltyRegistrationVerifyOtpRequest(
                        phoneNumber = phoneNumber,
                        otpRef = refNumber,
                        otp = otp
                    )
                )
            ) {
                is ResultState.Success -> {
                    // Both outcomes wait 250 ms before loading is cleared.
                    delay(250)
                    _loading4.value = false
                    // The verified number is passed on to the phone-change step.
                    updatePhoneOrFallback(phoneNumber)
                }

                is ResultState.Error -> {
                    delay(250)
                    _loading4.value = false
                    verifyOtpFailure(result.errorResponse)
                }

                else -> {}
            }
        }
    }

    /**
     * When not bypassed, newNumber, or else the stored phoneNumber, goes to updatePhoneNumber; if
     * both are null, onPhoneUpdated navigates without a local update.
     */
    private fun updatePhoneOrFallback(newNumber: String?) {
        if (!otpBypassed) {
            (newNumber ?: phoneNumber.value)
                ?.let { updatePhoneNumber(it) }
                ?: run { onPhoneUpdated() }
        } else {
            navigateNext.value = true
        }
    }

    private fun updatePhoneNumber(phoneNumber: String) {
        _loading4.value = true
        viewModelScope.launch {
            // On success the number is stored locally through onPhoneUpdated; on error,
            // verifyOtpFailure shows the message and clears the entered code.
            when (val res = updatePhoneNumberUseCase.changePhoneNumber(phoneNumber)) {
                is ResultState.Success -> {
                    _loading4.value = false
                    onPhoneUpdated(phoneNumber)
                }
                is ResultState.Error   -> {
                    _loading4.value = false
                    verifyOtpFailure(res.errorResponse)
                }
                else -> {}
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1002 with RESULT_OK reloads the number from the stored user and
        // requests a new OTP.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            loadPhoneNumber()
            requestOtp()
        }
    }

    fun initialize(arg: LoyaltyOtpVerificationFragmentArgs) {
        phoneNumber.value = arg.phoneNumber
        otpBypassed = arg.isFromSignUp

        // if we were given a registerResponse, use it;
        // otherwise, kick off a fresh registration
        val existing = arg.registerLoyaltyResponse
        // A ref passed in from the previous screen lets verification proceed without another
        // registration call.
        if (existing != null) {
            registerResponse.value = existing
        } else {
            requestOtp()
        }

        // start the resend timer
        startCountdown()
    }

    fun requestOtp() {
        viewModelScope.launch {
            // Success stores the response, whose ref verification needs, and restarts the
            // countdown; Error only sets errorMessage4.
            when (val result = registerLoyaltyUseCase.register(
                RegisterLoyaltyRequest(phoneNumber = phoneNumber.value!!)
            )) {
                is ResultState.Success -> onRegistered(result.data)
                is ResultState.Error   -> onRegisterFailure(result.errorResponse)
                else -> {}
            }
        }
    }
}
