/*
 * Keeps the linking screen's inputs (flow, card number, expiry date, card type), changed only
 * through its updater methods, and validates the card number format. It sends the link request and
 * publishes loading, success and error states through the state LiveData. linkMemberCard reads
 * expireDate and cardType at call time, so setExpireDate and updateCardType must run before it;
 * the card number is passed in directly rather than read from the stored field. Date helpers parse
 * compact or dashed date strings and format dates for display, using a Buddhist-calendar format
 * when the app language token equals the Thai locale value.
 */
package com.lanlenia.android.membercard.inputinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel

import app.adapter.FlowProvider

import kotlin.text.contains

import io.LocaleStyle

import inbox.UserTokenProvider

import app.membercard3.CreateMemberCardUseCase

import api.error.ApiErrorException

import app.action.Coupon2 as Coupon
import app.action.EmptyCoupon
import app.action.ErrorState
import app.action.NoOp
import app.action.ShowLoading

import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.formatTwoDigits
import app.textutil.parseDate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MemberCardInputInfoViewModel(
    private val getAppLanguageUseCase: UserTokenProvider,
    private val linkMemberCardUseCase: CreateMemberCardUseCase,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Only this class writes state; observers see the read-only LiveData view.
     */
    private val mutableState = MutableLiveData<Coupon>()
    val state: LiveData<Coupon> = mutableState

    var flow: String = ""
        private set

    var cardNumber: String = ""
        private set

    var expireDate: String = ""
        private set

    var cardType: String = ""
        private set

    fun updateFlow(flow: String) {
        this.flow = flow
    }

    fun updateCardNumber(cardNumber: String) {
        this.cardNumber = cardNumber
    }

    fun updateCardType(cardType: String) {
        this.cardType = cardType
    }

    // Stored as yyyy-MM-dd
    fun setExpireDate(day: Int, month: Int, year: Int) {
        // The year uses plain toString with no padding; only month and day go through
        // formatTwoDigits. Each call replaces any earlier expireDate.
        val yearFormat = year.toString()
        val monthFormat = month.formatTwoDigits()
        val dayFormat = day.formatTwoDigits()
        expireDate = "$yearFormat-$monthFormat-$dayFormat"
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        // The pattern needs exactly 15 characters, all uppercase letters or digits.
        // "ABC123456789012" passes, while lowercase letters, 14 characters or a dash fail.
        return Regex("^[A-Z0-9]{15}\$").matches(cardNumber)
    }

    fun linkMemberCard(cardNumber: String) {
        // flowOn moves only the upstream request to the provided dispatcher, so the setValue calls
        // below run in viewModelScope's context. onCompletion sits upstream of catch, so it fires
        // on both success and failure. A success therefore emits ShowLoading, then EmptyCoupon for
        // each item, then NoOp; a failure emits ShowLoading, NoOp, then ErrorState.
        linkMemberCardUseCase.createMemberCard(cardNumber, expireDate, cardType)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.setValue(ShowLoading()) }
            .onCompletion { mutableState.setValue(NoOp) }
            .catch { throwable ->
                val error = if(throwable is ApiErrorException) {
                    throwable.response
                } else null

                // A message reaches the UI only for an ApiErrorException whose response has
                // statusCode 403. A 500 response or any other throwable produces ErrorState("").
                mutableState.setValue(ErrorState(error.takeIf { it?.statusCode == 403 }?.message.orEmpty()))
            }
            .onEach { mutableState.setValue(EmptyCoupon) }
            .launchIn(viewModelScope)
    }

    private fun isThaiLocale(): Boolean {
        // The language comes from the token provider's stored value and is compared against the
        // Thai locale value.
        return getAppLanguageUseCase.getToken() == LocaleStyle.THAI.value
    }

    fun formatDisplayDate(date: Date): String {
        return if (isThaiLocale()) {
            // Both branches use the same "dd MMM yyyy" pattern; only the calendar helper differs
            // by locale.
            date.formatBuddhistDate("dd MMM yyyy")
        } else {
            date.formatDateLocalized("dd MMM yyyy")
        }
    }

    // Accepts either yyyyMMdd or yyyy-MM-dd
    fun parseDate(dateString: String): Date? {
        // Any input shorter than 8 characters returns null before parsing starts, and so does the
        // empty string.
        if (dateString.isEmpty() || dateString.length < 8) return null
        val returnDate = if(!dateString.contains("-")){
            // Without a dash, the input is parsed as yyyyMMdd, re-rendered as yyyy-MM-dd and
            // parsed again through the string extension. SimpleDateFormat.parse throws
            // ParseException on unparseable text, so the Date() fallback covers only a null
            // result.
            val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            val date: Date = inputFormat.parse(dateString) ?: Date()
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val setDate = outputFormat.format(date)
            setDate.parseDate("yyyy-MM-dd")
        }else{
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            inputFormat.parse(dateString)
        }
        return returnDate
    }
}
