/*
 * Fetches a survey form, submits survey answers and loads an order's driver through Retrofit
 * calls, and hands each result to caller callbacks through ApiCallExecutor. It also exposes a few
 * user and configuration values read from the session, the package info and stored preferences.
 * Each request type keeps its latest Call in its own field, so that cancelRequests, run on
 * ON_DESTROY of an observed lifecycle, can cancel whatever is still pending. A new request of the
 * same type overwrites that field, so only the newest call of each kind is cancelled.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import android.content.pm.PackageInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import api.PizzaApi
import api.SurveyApi
import api.TrackingApi
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import com.lanlenia.models.ErrorResponse
import app.extensions.ApiCallExecutor
import io.LocaleStyle
import java.util.Locale
import retrofit2.Call
import app.user.UserSession

class OrderStatusRepositoryImpl(
    private val trackerApi: TrackingApi,
    private val api: PizzaApi,
    private val surveyApi: SurveyApi,
    private val userManager: UserSession,
    private val info: PackageInfo,
    private val preferences: PreferenceStorage
) : OrderStatusRepository,
    LifecycleObserver {

    private var trackingCall: Call<TrackingInfo>? = null
    /**
     * Each of these fields is null until its request first runs and then holds only the most
     * recent call of its kind.
     */
    private var driverCall: Call<OrderDriver>? = null
    private var surveyCall: Call<SurveyForm>? = null
    private var submitCall: Call<Void>? = null

    /**
     * This runs only once the object has been registered as an observer of a Lifecycle; the
     * null-safe calls skip any request that never started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelRequests() {
        trackingCall?.cancel()
        driverCall?.cancel()
        surveyCall?.cancel()
        submitCall?.cancel()
    }

    override fun fetchSurveyForm(
        orderId: Int,
        onSuccess: (SurveyForm?) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        // The form is requested in whatever language the session holds at the moment of the call.
        surveyCall = surveyApi.getSurveyForm(orderId, 1, userManager.language.value)
        surveyCall?.let { ApiCallExecutor.execute(it, onSuccess, onError) }
    }

    override fun submitSurveyForm(
        form: SubmitSurveyForm,
        onSuccess: (Void?) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        submitCall = surveyApi.submitSurvey(form)
        submitCall?.let { ApiCallExecutor.execute(it, onSuccess, onError) }
    }

    override fun fetchOrderDriver(
        orderId: Int,
        onSuccess: (OrderDriver?) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        driverCall = api.getOrderDriver(orderId)
        // The lambda passes the driver through to onSuccess unchanged.
        driverCall?.let {
            ApiCallExecutor.execute(it, { driver -> onSuccess(driver) }, onError)
        }
    }

    override val language: LocaleStyle
        get() = userManager.language

    override val email: String
        get() = info.versionName

    override val locale: Locale
        get() = userManager.locale

    override val firstName: String
        get() = userManager.customerId ?: ""

    override val lastName: String
        get() = userManager.email ?: ""

    /**
     * This is false when no pizza config is stored or when its flag is null.
     */
    override val isLiveChatEnabled: Boolean
        get() = preferences.getPizzaConfig()?.isDelayPopupEnable ?: false
}
