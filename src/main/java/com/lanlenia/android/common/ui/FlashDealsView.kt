/*
 * Shows a flash-deal banner that counts down either to a deal's start or to its end, and hides
 * itself otherwise. Assigning state runs applyState, which cancels any running countdown and
 * redraws for the new state. The not-started countdown finishes by assigning an Ongoing state, and
 * the ongoing one finishes by assigning Idle and then calling onFlashDealEnded. The countdown is
 * cancelled on detach and rebuilt from the current state on attach. FlashDealsState.fromSchedule
 * turns raw schedule strings into a starting state, and the styled attributes read in init choose
 * the text sizes and which background variant both states draw.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FlashDealsBinding
import com.minor.pizzacompany.R
import com.minor.pizzacompany.R.styleable as Styleable
import org.threeten.bp.LocalDate
import app.textutil.dpToPx
import app.textutil.formatMillis
import app.textutil.getShortDayName
import app.textutil.parseDateTime
import app.textutil.toEpochMillis
import app.ui.util.getColorOrBlack
import app.extensions.startCountDownTimer
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setTintColor
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FlashDealsView : ConstraintLayout {

    /**
     * Inflated and attached during construction, before the constructor body runs init, so the
     * state setter called there can already reach the children.
     */
    private val binding = FlashDealsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the one live countdown so that a state change or a detach can cancel it; otherwise an
     * old timer could keep writing text or switching state.
     */
    private var countDownTimer: CountDownTimer? = null
    private var solidBackground = true

    /**
     * Invoked when the ongoing countdown finishes, after state has already been reset to Idle.
     */
    var onFlashDealEnded: () -> Unit = {}
    private var roundedBottom = false
    private var roundedTop = false
    /**
     * Every assignment redraws and restarts the countdown, even one that repeats the current
     * value, because the setter does not compare old and new values.
     */
    var state: FlashDealsState = FlashDealsState.Idle
        set(value) {
            field = value
            applyState(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Rebuilds the countdown cancelled in onDetachedFromWindow, measuring the remaining time from
     * now, so a reattached view shows the correct figures.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyState(state)
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Cancelling first keeps at most one timer running; Idle and any other state only hide the
     * banner.
     */
    private fun applyState(value: FlashDealsState) {
        countDownTimer?.cancel()

        when (value) {
            is FlashDealsState.NotStarted -> setNotStartedState(value)
            is FlashDealsState.Ongoing -> setOngoingState(value)
            else -> binding.root.makeGone()
        }
    }

    private fun setNotStartedState(notStarted: FlashDealsState.NotStarted) {
        binding.root.makeVisible()

        val colorSurface = context.getColorOrBlack(R.attr.colorOnSurface)
        val colorPrimaryInverse = context.getColorOrBlack(R.attr.colorPrimaryInverse)
        val colorItemText = context.getColorOrBlack(R.attr.itemTextColor)
        // The colors are set before the background branch because its last case overrides the
        // price color.
        binding.dealTitle.setTextColor(colorPrimaryInverse)
        binding.dealPrice.setTextColor(colorPrimaryInverse)
        binding.ivFlashDealsIcon.setTintColor(colorPrimaryInverse)

        // Background precedence is rounded bottom, then rounded top, then a solid fill, and
        // otherwise a transparent root with a right-rounded shape behind the deal container.
        if (roundedBottom) {
            binding.root.setBackgroundResource(R.drawable.bg_rounded_corner_bottom_10dp_on_surface)
        } else if (roundedTop) {
            binding.root.setBackgroundResource(R.drawable.bg_rounded_corner_top_10dp_on_surface)
        } else if (solidBackground) {
            binding.root.setBackgroundColor(colorSurface)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.dealContainer.setBackgroundResource(R.drawable.bg_rounded_corner_right_15dp_on_surface)
            binding.dealPrice.setTextColor(colorItemText)
        }

        // Milliseconds from now until the start; for a start at 12:00:00 checked at 11:59:30, this
        // is 30000.
        val duration =
                parseDateTime(
                        notStarted.startDate,
                        notStarted.startTime,
                        "yyyy-MM-dd HH:mm:ss"
                ) - currentTime

        // The finish handler assigns Ongoing with the same end date and time, which through the
        // state setter cancels this timer and starts the end countdown.
        countDownTimer =
                startCountDownTimer(
                        millisInFuture = duration,
                        onTick = { days, hours, minutes, seconds ->
                            binding.dealPrice.text =
                                    if (days > 0) {
                                        // The plural form is chosen by the day count, which is
                                        // also the first format argument, followed by hours,
                                        // minutes and seconds.
                                        context.resources.getQuantityString(
                                                R.plurals.starts_in_with_days,
                                                days,
                                                days,
                                                hours,
                                                minutes,
                                                seconds
                                        )
                                    } else {
                                        context.getString(
                                                R.string.starts_in_without_days,
                                                hours,
                                                minutes,
                                                seconds
                                        )
                                    }
                        },
                        onFinish = {
                            state = FlashDealsState.Ongoing(notStarted.endDate, notStarted.endTime)
                        }
                )
    }

    /**
     * Mirrors setNotStartedState with error-colored backgrounds and an end countdown whose finish
     * hides the banner and notifies onFlashDealEnded.
     */
    private fun setOngoingState(ongoing: FlashDealsState.Ongoing) {
        binding.root.makeVisible()

        val colorError = context.getColorOrBlack(com.facebook.login.R.attr.colorError)
        val colorPrimaryDark = context.getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)
        binding.dealTitle.setTextColor(colorPrimaryDark)
        binding.dealPrice.setTextColor(colorPrimaryDark)
        binding.ivFlashDealsIcon.setTintColor(colorPrimaryDark)

        if (roundedBottom) {
            binding.root.setBackgroundResource(R.drawable.bg_rounded_corner_bottom_10dp_error)
        } else if (roundedTop) {
            binding.root.setBackgroundResource(R.drawable.bg_rounded_corner_top_10dp_error)
        } else if (solidBackground) {
            binding.root.setBackgroundColor(colorError)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.dealContainer.setBackgroundResource(R.drawable.bg_rounded_corner_right_15dp_color_error)
            binding.dealPrice.setTextColor(colorError)
        }

        val endTime =
                parseDateTime(ongoing.endDate, ongoing.endTime, "yyyy-MM-dd HH:mm:ss") -
                        currentTime

        countDownTimer =
                startCountDownTimer(
                        millisInFuture = endTime,
                        onTick = { days, hours, minutes, seconds ->
                            binding.dealPrice.text =
                                    if (days > 0) {
                                        context.resources.getQuantityString(
                                                R.plurals.ends_in_with_days,
                                                days,
                                                days,
                                                hours,
                                                minutes,
                                                seconds
                                        )
                                    } else {
                                        context.getString(
                                                R.string.ends_in_without_days,
                                                hours,
                                                minutes,
                                                seconds
                                        )
                                    }
                        },
                        onFinish = {
                            state = FlashDealsState.Idle
                            onFlashDealEnded()
                        }
                )
    }

    /**
     * Read anew on each access, so each countdown measures from the moment its state is applied.
     */
    private val currentTime: Long
        get() = Calendar.getInstance().toEpochMillis()

    /**
     * NotStarted carries both the start and the end, so its switch to Ongoing needs no further
     * lookup.
     */
    sealed class FlashDealsState {

        object Idle : FlashDealsState()

        data class NotStarted(
            val startDate: String,
            val startTime: String,
            val endDate: String,
            val endTime: String
        ) : FlashDealsState()

        data class Ongoing(val endDate: String, val endTime: String) : FlashDealsState()

        companion object {

            /**
             * Builds the initial state from a schedule whose start and end times are applied to
             * today's date. The overall window, widened backward by minutesBefore, must contain
             * now, and today's short day name must be in applyDays; otherwise the result is Idle.
             */
            fun fromSchedule(
                startDate: String?,
                startTime: String?,
                endDate: String?,
                endTime: String?,
                minutesBefore: Long,
                applyDays: List<String>
            ): FlashDealsState {
                val today = LocalDate.now()
                val currentDay = today.getShortDayName()
                val currentTime = Calendar.getInstance().toEpochMillis()
                val currentDate = currentTime.formatMillis("yyyy-MM-dd")

                // The start is moved earlier by the lead time, so with a start of 10:00 and
                // minutesBefore 30, the window opens just after 09:30.
                val startDateTime =
                        parseDateTime(startDate, startTime, "yyyy-MM-dd HH:mm:ss") -
                                TimeUnit.MINUTES.toMillis(minutesBefore)
                val endDateTime = parseDateTime(endDate, endTime, "yyyy-MM-dd HH:mm:ss")

                return if (currentTime >= startDateTime + 1 &&
                                currentTime < endDateTime &&
                                applyDays.contains(currentDay)
                ) {
                    // Milliseconds from now to today's start time; at 09:45 with a start of 10:00,
                    // startCurrent is 900000 and diff is 15, which lies in 0..30 and gives
                    // NotStarted.
                    val startCurrent =
                            parseDateTime(currentDate, startTime, "yyyy-MM-dd HH:mm:ss") -
                                    currentTime

                    // toMinutes truncates toward zero, so a start up to 59 seconds in the past
                    // still yields 0 and counts as NotStarted.
                    val diff = TimeUnit.MILLISECONDS.toMinutes(startCurrent)

                    val endCurrent =
                            parseDateTime(currentDate, endTime, "yyyy-MM-dd HH:mm:ss") - currentTime

                    // At 11:00 with a start of 10:00 and an end of 12:00, diff is -60,
                    // startCurrent is negative and endCurrent is positive, giving Ongoing; both
                    // states use today's date, so a multi-day deal counts down only to today's end
                    // time.
                    if (diff in 0..minutesBefore) {
                        // Null times become empty strings.
                        NotStarted(currentDate, startTime ?: "", currentDate, endTime ?: "")
                    } else if (startCurrent < 0 && endCurrent > 0) {
                        Ongoing(currentDate, endTime ?: "")
                    } else {
                        FlashDealsState.Idle
                    }
                } else {
                    FlashDealsState.Idle
                }
            }
        }
    }

    /**
     * Setting Idle first hides the banner until a caller supplies a state.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        state = FlashDealsState.Idle

        val a = context.obtainStyledAttributes(attrs, Styleable.FlashDealsView)
        // Attributes are read by index from the FlashDealsView styleable. A zero price size keeps
        // the layout's size, while a zero title size falls back to 21dp converted to pixels.
        val priceTextSize = a.getDimension(4, 0f)
        val titleTextSize = a.getDimension(0, 0f)

        if (priceTextSize != 0f) binding.dealPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        binding.dealTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (titleTextSize == 0f) 21.dpToPx().toFloat() else titleTextSize
        )
        // These flags take effect only at the next applyState, since init has already applied
        // Idle.
        roundedBottom = a.getBoolean(2, false)
        roundedTop = a.getBoolean(3, false)
        solidBackground = a.getBoolean(1, true)
        // The TypedArray is recycled after the last read, so every attribute read must stay above
        // this line.
        a.recycle()
    }
}
