/*
 * Builds an Android CountDownTimer that fires once a second and splits the remaining time into
 * whole days, hours, minutes and seconds. The timer is already running when it is returned, so the
 * caller keeps it in order to cancel it.
 */
package app.extensions

import android.os.CountDownTimer

internal fun startCountDownTimer(
    millisInFuture: Long,
    onTick: (days: Int, hours: Int, minutes: Int, seconds: Int) -> Unit,
    onFinish: () -> Unit
): CountDownTimer {
    return object : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Each unit is the remainder under the next larger unit, truncated; for example,
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            val days = millisUntilFinished / (1000 * 60 * 60 * 24)
            val hours = millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (millisUntilFinished % (1000 * 60)) / 1000

            onTick(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
        }

        override fun onFinish() {
            onFinish()
        }
    }.start()
}
