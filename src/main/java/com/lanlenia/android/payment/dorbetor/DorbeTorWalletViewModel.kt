/*
 * Runs member card purchases and renewals paid with the DORBETOR payment method and reports their
 * progress as Notice values on one LiveData. Each call builds a flow from a use case, runs its
 * upstream on the provider's flow dispatcher and collects it in viewModelScope. Each run posts
 * ShowLoading at start, NoOp at completion and ShowMessage with the payment URI. Failures go
 * through handleError. The uuid of the request that produced a payment URI is kept for later
 * reads.
 */
package com.lanlenia.android.payment.dorbetor

import app.action.NoOp
import app.action.Notice
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowMessage
import app.adapter.FlowProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import app.extensions.whenAllNonNull3
import app.extensions.whenAllNonNull4
import io.PaymentMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.membercard3.BuyMemberCardUseCase
import app.membercard3.RenewMemberCardUseCase
import app.textutil.ifNotEmpty

class DorbeTorWalletViewModel constructor(
    private val renewMemberCardUseCase: RenewMemberCardUseCase,
    private val buyMemberCardUseCase: BuyMemberCardUseCase,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Only this class writes here; outside code sees it through the read-only wallet property.
     */
    private val walletStateLiveData = MutableLiveData<Notice>()
    private val walletState: LiveData<Notice> = walletStateLiveData
    val wallet: LiveData<Notice> get() = walletState

    /**
     * Set only when a payment URI arrives, so it holds the uuid of the last request that yielded a
     * payment link.
     */
    private var _uuid: String? = null
    val uuid: String? get() = _uuid

    /**
     * Since apply returns its receiver, an ApiErrorException with a non-null response goes to
     * onError2. Any other error, or a null response, posts ShowError with an empty title and the
     * payment-failed message.
     */
    private fun handleError(error: Throwable) {
        (error as? ApiErrorException)?.response?.apply {
            onError2(this)
        } ?: kotlin.run {
            walletStateLiveData.value = ShowError(
                "",
                R.string.error_member_card_payment_failed_message
            )
        }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Only the length is checked: a 10-character string passes even with non-digits, and a
        // 9-character one fails.
        return phoneNumber.length >= 10
    }

    fun buyMemberCard(
        uuid: String?,
        price: Int?,
        productId: Int?,
        phoneNumber: String
    ) {
        // The order matters. catch sits after onCompletion, so on failure NoOp is posted first and
        // the error state after it, leaving the error as the last value. catch handles only
        // upstream errors, not ones thrown in onEach.
        whenAllNonNull3(uuid, price, productId) { _uuid, _price, _productId ->
            buyMemberCardUseCase.buyMemberCard(
                _uuid,
                PaymentMethod.DORBETOR.value,
                _price,
                _productId,
                phoneNumber = phoneNumber
            ).flowOn(dispatchersProvider.flow)
                .onStart { walletStateLiveData.value = ShowLoading() }
                .onCompletion { walletStateLiveData.value = NoOp }
                .catch { handleError(it) }
                .onEach {
                    val paymentUri = it.data?.paymentUri
                    paymentUri.ifNotEmpty {
                        // Stored before ShowMessage is posted, so an observer reacting to the
                        // message already reads the new uuid.
                        this@DorbeTorWalletViewModel._uuid = _uuid
                        walletStateLiveData.value = ShowMessage(it)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun renewMemberCard(
        cardNo: String?,
        uuid: String?,
        renewId: String?,
        amount: String?,
        phoneNumber: String
    ) {
        whenAllNonNull4(cardNo, uuid, renewId, amount) { _cardNumber, _uuid, _renewId, _renewPrice ->
            renewMemberCardUseCase.renewMemberCard(
                _cardNumber,
                _uuid,
                _renewId,
                _renewPrice,
                PaymentMethod.DORBETOR.value,
                phoneNumber = phoneNumber
            )
                .flowOn(dispatchersProvider.flow)
                .onStart { walletStateLiveData.value = ShowLoading() }
                .onCompletion { walletStateLiveData.value = NoOp }
                .catch { handleError(it) }
                .onEach {
                    // Unlike the purchase path, any non-null paymentUri is posted here, including
                    // an empty one.
                    it.data?.paymentUri?.apply {
                        this@DorbeTorWalletViewModel._uuid = _uuid
                        walletStateLiveData.value = ShowMessage(this)
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
