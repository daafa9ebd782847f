/*
 * Drives an order tracking screen by loading an order, polling its driver record, running a
 * per-second countdown to the promise time, and mapping the driver status id to animation files
 * and display codes. The order comes from a saved-state id or a saved Order. Driver polling goes
 * through a main-thread Handler that reposts loadDriver every minute for delivery orders until the
 * status reaches the finished animation. The survey calls have an order: loadSurvey must fill the
 * survey form before submitSurvey, which otherwise returns without sending anything. The timer and
 * any pending refresh are both stopped in onCleared.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.google.android.play.core.review.ReviewManager
import app.livedata.SingleLiveEvent
import app.textutil.formatBuddhistDate
import app.textutil.formatDateWithLocale
import app.textutil.isToday
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.rating.entity.SubmitSurveyAnswer
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import domain.tracking.OrderTracker
import domain.tracking.PickupTimeCalculator
import io.LocaleStyle
import constants.DeliveryMethod
import survey.QuestionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class OrderStatusViewModel(
    private val getOrderByIdUseCase: OrderTracker,
    private val getCountdownTimeInMillisUseCase: PickupTimeCalculator,
    private val orderStatusRepository: OrderStatusRepository,
    private val liveChatHelper: LiveChatHelper,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val _order = MutableLiveData<Order>()
    val order: LiveData<Order> get() = _order

    private val _countdownMillis = SingleLiveEvent<Long>()
    val countdownMillis: SingleLiveEvent<Long> get() = _countdownMillis

    private val _orderDriver = MutableLiveData<OrderDriver>()
    private val _surveyForm = SingleLiveEvent<SurveyForm>()
    private val _rating = SingleLiveEvent<Int>()

    /**
     * Holds the one countdown in use; replaceTimer cancels the old timer before swapping, so an
     * earlier timer stops writing countdownText.
     */
    private var countDownTimer: CountDownTimer? = null
    private val _countdownText = MutableLiveData<String>()
    val countdownText: MutableLiveData<String> get() = _countdownText

    private val _deliveryMethod = MutableLiveData<DeliveryMethod>()
    val deliveryMethod: LiveData<DeliveryMethod> get() = _deliveryMethod

    private val handler = Handler(Looper.getMainLooper())
    private val refreshDelay = 60_000L // 1 Minute
    private val refreshRunnable = Runnable { loadDriver() }
    /**
     * Set as soon as loadSurvey runs, even if the fetch then fails, so shouldLoadSurvey returns
     * false afterwards.
     */
    private var surveyRequested = false
    lateinit var reviewManager: ReviewManager

    init {
        // A numeric order id wins over a saved Order; with neither key present, _order stays
        // unset.
        val orderId = savedStateHandle.get<Int>("order_id")
        val savedOrder = savedStateHandle.get<Order>("order")
        if (orderId != null) {
            loadOrder(orderId)
        } else if (savedOrder != null) {
            applyOrder(savedOrder)
        }
    }

    private fun loadOrder(id: Int) {
        getOrderByIdUseCase.fetchOrder(
            id,
            successHandler = { order ->
                order?.let { applyOrder(it) }
            },
            failureHandler = { handleError(it) }
        )
    }

    private fun applyOrder(order: Order) {
        _order.setValue(order)
        // The delivery method is taken from the saved-state key first, then from the order's own
        // method, with DELIVERY as the fallback.
        val method = DeliveryMethod.fromSavedState(savedStateHandle, "order_delivery_method")
            ?: order.deliveryMethod ?: DeliveryMethod.DELIVERY
        _deliveryMethod.setValue(method)
    }

    fun loadDriver() {
        loading.setValue(true)
        // Without a loaded order, the request is sent with id 0.
        orderStatusRepository.fetchOrderDriver(
            orderId = order.value?.id ?: 0,
            onSuccess = { orderDriver ->
                loading.setValue(false)
                orderDriver?.apply {
                    _orderDriver.setValue(this)
                    // The countdown length is the promise time minus now: a promise 90,000 ms
                    // ahead starts a 90-second timer. A null promise time leaves any existing
                    // timer running.
                    promiseTime?.time?.let { millis ->
                        val timer = newCountdownTimer(millis - System.currentTimeMillis())
                        replaceTimer(timer)
                    }
                    // animationFile reads the driver stored just above, so status 6 maps to
                    // finished.json and stops polling. Any other status posts one more loadDriver
                    // a minute later, which repeats this check. Non-delivery orders schedule no
                    // refresh here.
                    if (orderDriver.deliveryMethod == DeliveryMethod.DELIVERY) {
                        if (animationFile == "finished.json") cancelRefresh() else scheduleRefresh()
                    }
                }
            }, onError = ::handleError
        )
    }

    private fun scheduleRefresh() {
        handler.postDelayed(refreshRunnable, refreshDelay)
    }

    fun cancelRefresh() {
        handler.removeCallbacks(refreshRunnable)
    }

    val driverData: MutableLiveData<OrderDriver> get() = _orderDriver

    val surveyFormData: SingleLiveEvent<SurveyForm> get() = _surveyForm

    val ratingData: SingleLiveEvent<Int> get() = _rating

    private fun newCountdownTimer(millis: Long) = CountDown(millis, this)

    /**
     * Cancels before starting so that a restart begins a fresh count.
     */
    private fun startTimer() {
        cancelTimer()
        countDownTimer?.start()
    }

    private fun replaceTimer(timer: CountDownTimer) {
        cancelTimer()
        countDownTimer = timer
        startTimer()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Publishes the pickup countdown only when the calculator returns a value; a null result
     * leaves countdownMillis untouched.
     */
    fun updateCountdown(orderDriver: OrderDriver, requestAtTime: Long) {
        getCountdownTimeInMillisUseCase.calculatePickupTime(orderDriver, requestAtTime)?.let {
            _countdownMillis.setValue(it.toLong())
        }
    }

    /**
     * A date that is today shows the given label plus HH:mm. Other dates get the full date and
     * time, in the repository locale for English and in the Buddhist calendar otherwise. A null
     * date gives null.
     */
    fun formatPromiseTime(todayString: String, date: Date?): String? = date?.let {
        val locale = orderStatusRepository.locale
        if (it.isToday()) "$todayString " + it.formatDateWithLocale("HH:mm", locale)
        else if (orderStatusRepository.language == LocaleStyle.ENGLISH) it.formatDateWithLocale(
            "dd MMM yyyy, HH:mm",
            locale
        ) else it.formatBuddhistDate("dd MMM yyyy, HH:mm")
    }

    /**
     * Splits millis into hours, leftover minutes and leftover seconds. For example, 3,725,000 ms
     * gives 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as "01 : 02 : 05". Hours are not
     * capped at 24.
     */
    fun formatCountdown(millis: Long): String {
        val formatted = String.format(
            "%02d : %02d : %02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis
                )
            )
        )
        return formatted
    }

    /**
     * Remaps some status ids to display codes: 21 becomes 2, 5 becomes 4 and 6 becomes 5, while
     * every other id passes through. With no driver or status, the code is 1.
     */
    val driverStatusCode: Int get() = when (_orderDriver.value?.status?.id ?: 1) {
        21 -> 2
        5 -> 4
        6 -> 5
        else -> _orderDriver.value?.status?.id ?: 1
    }

    /**
     * An inner class, so ticks write straight into this view model's countdownText. Ticks fire
     * every 1000 ms, and the text is cleared when the count ends.
     */
    private inner class CountDown(millis: Long, val model: OrderStatusViewModel) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            model.formatCountdown(millisUntilFinished).let { countdownText -> _countdownText.setValue(countdownText) }
        }

        override fun onFinish() {
            _countdownText.setValue("")
        }
    }

    /**
     * False when no driver has been loaded yet.
     */
    val isDriverAvailable get() = _orderDriver.value?.isDriverAvailable() ?: false

    fun loadSurvey(orderId: Int) {
        surveyRequested = true
        orderStatusRepository.fetchSurveyForm(
            orderId,
            onSuccess = { form -> form?.let { _surveyForm.setValue(it) } },
            onError = ::handleError)
    }

    fun submitSurvey(rating: Int, comment: String) {
        val form = _surveyForm.value ?: return
        val answerRate = mutableListOf<SubmitSurveyAnswer>()
        // The rating is 1-based: rating 3 picks the third answer of the first RATE question, while
        // 0 or a value past the list adds no rate answer.
        form.questions?.firstOrNull { it.questionType == QuestionType.RATE }
            ?.answers?.getOrNull(rating - 1)?.let {
                answerRate.add(SubmitSurveyAnswer(it.questionId, it.answerId, it.answerText))
            }
        // The free-text answer reuses the first answer's question and answer ids but carries the
        // user's comment as its text.
        form.questions?.firstOrNull { it.questionType == QuestionType.FREETEXT }
            ?.answers?.firstOrNull()?.let {
                answerRate.add(SubmitSurveyAnswer(it.questionId, it.answerId, comment))
            }

        // Returns without submitting when no order is loaded, even though the answers were already
        // built.
        val order = _order.value ?: return
        // The driver record's id and store id are preferred over the order's; the store id falls
        // back to 0 when both are null.
        orderStatusRepository.submitSurveyForm(
            SubmitSurveyForm(
                surveyId = form.surveyId,
                orderId = _orderDriver.value?.id ?: order.id,
                customerId = orderStatusRepository.firstName,
                email = orderStatusRepository.lastName,
                version = orderStatusRepository.email,
                storeId = _orderDriver.value?.storeId ?: order.storeId ?: 0,
                answers = answerRate
            ),
            onSuccess = {},
            onError = {})
        // The rating is published right after the request is handed off, not on its result, since
        // both callbacks are empty.
        _rating.setValue(rating)
    }

    /**
     * True only for status 6 before any survey was requested, so callers that check it fetch the
     * survey once.
     */
    fun shouldLoadSurvey() =
        (_orderDriver.value?.status?.id == 6) && !surveyRequested

    /**
     * The pickup variant of animationFile. Statuses 0 and 2 match it, 3 and 4 use pickup
     * animations, and every other id, including a missing status, falls back to
     * received_order.json.
     */
    val pickupAnimationFile: String get() = when (_orderDriver.value?.status?.id ?: 1) {
        0 -> "cancelled.json"
        2 -> "preparing_food.json"
        3 -> "picking_up_food.json"
        4 -> "picked_up_food.json"
        else -> "received_order.json"
    }

    /**
     * The finished.json result for status 6 is what loadDriver checks to stop polling; a missing
     * status counts as 1.
     */
    val animationFile: String get() = when (_orderDriver.value?.status?.id ?: 1) {
        0 -> "cancelled.json"
        2 -> "preparing_food.json"
        3 -> "on_the_way_to_store.json"
        4 -> "delivering.json"
        5 -> "nearby_arriving.json"
        6 -> "finished.json"
        21 -> "rider_not_found_first.json"
        22 -> "rider_not_found_second.json"
        else -> "received_order.json"
    }

    /**
     * English uses a weekday-first pattern in the repository locale, and any other language gets a
     * Buddhist-calendar date without the weekday. A null date gives null.
     */
    fun formatDate(date: Date?) = date?.run {
        if (orderStatusRepository.language == LocaleStyle.ENGLISH) formatDateWithLocale("EEE, dd MMM yyyy", orderStatusRepository.locale)
        else formatBuddhistDate("dd MMM yyyy")
    }

    /**
     * Unlike formatDate, a null date here yields an empty string.
     */
    fun formatTime(date: Date?) = date?.run {
        SimpleDateFormat("HH:mm", orderStatusRepository.locale).format(this)
    } ?: ""

    val isLiveChatEnabled get() = orderStatusRepository.isLiveChatEnabled

    fun getChatUi(context: Context) = liveChatHelper.getChatUI(context)

    /**
     * Stops the countdown and removes the pending refresh runnable, so neither keeps calling into
     * this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        cancelRefresh()
    }

    /**
     * Wraps the fragment in a full HTML page whose style loads a bundled font from the app assets
     * and sets the text and background colours. The content is inserted as is, without escaping.
     */
    private fun wrapHtml(htmlContent: String): String {
        return "<html><head><style>"+
          "@font-face { "+
          "font-family: 'FC Iconic Bold'; "+
          "src: url('file:///android_asset/fonts/font_fc_iconic_bold.ttf'); "+
          "} "+
          "body{font-family: 'FC Iconic Bold'; color: #FFFFFF80; background-color: #313131;}"+
          "</style></head><body>$htmlContent</body></html>"
    }

    fun getOrderDetailHtml(orderDetailHtmlText: String) = wrapHtml(orderDetailHtmlText)

    companion object
}
