/*
 * Loads the user's point transactions and exposes them to the screen along with one-shot UI
 * events, date formatting by app language, and screen tracking. loadPointHistory fills
 * pointHistory and posts events to state in a fixed order. ShowLoading comes at start,
 * NavigateBack follows the data or an error, and NoOp comes at completion.
 */
package com.lanlenia.android.points.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.action.NavigateBack
import app.action.NoOp
import app.action.ShowLoading
import app.action.Toast2
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.parseDate
import api.error.ApiErrorException
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import inbox.UserTokenProvider
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import points.GetPointHistoryUseCase
import transactionhistory.Transaction

class PointInformationViewModel(
    private val getPointHistoryUseCase: GetPointHistoryUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    var pointHistory = listOf<Transaction>()
        private set

    private val mutableState = SingleLiveEvent<Toast2>()
    val state: LiveData<Toast2> = mutableState

    fun getAppLanguage(): String = getAppLanguageUseCase.token

    fun formatDate(dateStr: String?): String? {
        // Null or empty input yields an empty string, while a date that fails to parse yields
        // null.
        if (dateStr.isNullOrEmpty()) return ""

        val isEnglish = getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value
        val outputPattern = "d MMM yyyy"

        return when {
            // English uses the localized formatter; every other language token gets the
            // Buddhist-calendar formatter with the same output pattern.
            isEnglish -> dateStr.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDateLocalized(outputPattern)
            else -> dateStr.parseDate("yyyy-MM-dd HH:mm:ss")?.formatBuddhistDate(outputPattern)
        }
    }

    fun loadPointHistory() {
        getPointHistoryUseCase(1, 99)
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion { mutableState.value = NoOp }
            .catch { mutableState.value = NavigateBack; onError2((it as? ApiErrorException)?.response) }
            .onEach {
                // A missing data object or transaction list becomes an empty list, so readers
                // never see null.
                pointHistory = it.data?.transactions.orEmpty()
                mutableState.value = NavigateBack
            }
            .launchIn(viewModelScope)
    }

    fun trackScreen(screenClass: String) {
        firebaseEventTracker.trackScreenView("Point information", screenClass)
    }
}
