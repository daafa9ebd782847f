/*
 * Connects the tax-invoice screens to CheckoutRepository for submitting, listing and deleting
 * invoices. Each call sets the inherited loading flag and publishes its result to LiveData:
 * submitResult for submissions and fetchResult for the others. Failures are passed to handleError.
 * The view model also logs analytics events and exposes the live chat UI and a selected invoice.
 * Assigning LiveData.value is allowed only on the main thread, so the repository callbacks are
 * expected to arrive there.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class TaxInvoiceViewModel @Inject constructor(
    private val repository: CheckoutRepository,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    fun getChatUi(context: Context) = liveChatHelper.getChatUI(context)

    private val tempResults =
        MutableLiveData<List<TaxInvoice>>()

    /**
     * AddTaxInvoiceDetailFragment observes this to return the result and close.
     */
    val submitResult =
        MutableLiveData<List<TaxInvoice>>()

    val fetchResult =
        MutableLiveData<List<TaxInvoice>>()

    /**
     * The "created" event is logged only in the success callback, after the result is published.
     */
    fun submitTaxInvoice(tax: TaxInvoice) {
        loading.value = true

        repository.updateTaxInvoice(tax,
            onSuccess = {
            loading.value = false
            submitResult.value = it
            firebaseEventTracker.logEvent("tax_invoice_address_created")
        }, onFailure = ::handleError)
    }

    /**
     * The outcome goes to fetchResult instead of submitResult, so the add fragment's observer does
     * not react, and no event is logged.
     */
    fun fetchTaxInvoices(tax: TaxInvoice) {
        loading.value = true

        repository.updateTaxInvoice(tax,
            onSuccess = {
            loading.value = false

            fetchResult.value = it
        }, onFailure = ::handleError)
    }

    fun trackFormViewed() {
        firebaseEventTracker.logEvent("tax_invoice_form_viewed")
    }

    /** The invoice the list screen was opened with, until one is picked or the selection cleared. */
    var selectedInvoice: TaxInvoice? = null
        private set

    /** No limit on saved invoice details is known to the app or its backend. */
    val canAddInvoice: Boolean get() = true

    /**
     * Passing null has the same effect as clearSelection.
     */
    fun setInvoice(invoice: TaxInvoice?) {
        selectedInvoice = invoice
    }

    fun clearSelection() {
        selectedInvoice = null
    }

    /** Loads the member's saved invoice details into fetchResult. */
    fun refresh() {
        // The flow runs in viewModelScope and is cancelled when the view model is cleared.
        // onCompletion clears loading on both normal and failed completion. catch passes on the
        // response of an ApiErrorException, or null for any other error. It handles only upstream
        // failures, not ones thrown in onEach. Each emitted list replaces fetchResult.
        repository.getAllTaxInvoices()
            .onStart { loading.value = true }
            .onCompletion { loading.value = false }
            .catch { handleError((it as? ApiErrorException)?.response) }
            .onEach { fetchResult.value = it }
            .launchIn(viewModelScope)
    }

    /** Removes the saved details with [id]; the backend answers with the list that remains. */
    fun deleteInvoice(id: Int) {
        loading.value = true
        // The remaining list replaces fetchResult, the same LiveData that refresh fills, so a list
        // screen observing it updates without reloading.
        repository.deleteTaxInvoice(id, onSuccess = {
            loading.value = false
            fetchResult.value = it
        }, onFailure = ::handleError)
    }
}
