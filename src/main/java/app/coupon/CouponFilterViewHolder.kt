/*
 * Binds one used coupon into a dimmed list row and counts down what is left of a 15-minute window.
 * bind fills in the image, tags, title and description. It then draws every visible part at 35%
 * opacity, colors the date text and its leading icon with the error color, and sends clicks on the
 * button and the whole row to the callback. Last, it starts a timer whose ticks rewrite the date
 * text. The timer is kept in a field so cancelTimer can stop it later.
 */
package app.coupon

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import app.binding2.UsedCouponsItemBinding
import app.coupon.binding.hasInStore
import app.coupon.binding.hasOnline
import app.coupon3.Coupon2
import app.extensions.startCountDownTimer
import app.textutil.parseDateTime
import app.ui.ext.loadImage
import app.ui.ext.setVisibleOrGone
import app.ui.util.getColorOrBlack
import app.utils.applyColorFilter
import com.minor.pizzacompany.R
import java.util.concurrent.TimeUnit

/**
 * onItemClicked receives the coupon's shopCartID, which is null when the coupon itself or its ID
 * is null.
 */
class CouponFilterViewHolder(
    private val onItemClicked: (Int?) -> Unit,
    private val binding: UsedCouponsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by each bind and read by cancelTimer.
     */
    private var countDownTimer: CountDownTimer? = null

    fun bind(coupon: Coupon2?) {
        binding.apply {
            filterItem.apply {
                (itemView.context).let {
                    couponImage.loadImage(coupon?.image, it.getDrawable(R.drawable.place_holder))
                }
                // Both flags come from the same use type. Each tag is activated and shown only
                // when its flag is true; otherwise it is gone.
                val hasInStore = hasInStore(coupon?.shopProductUseType)
                val hasOnline = hasOnline(coupon?.shopProductUseType)

                onlineTagText.isActivated = hasOnline
                onlineTagText.setVisibleOrGone(hasOnline)

                inStoreTagText.isActivated = hasInStore
                inStoreTagText.setVisibleOrGone(hasInStore)

                titleText.text = coupon?.shopProductTitle
                detailText.text = coupon?.shopProductDescription

                couponImage.alpha = 0.35f
                titleText.alpha = 0.35f
                detailText.alpha = 0.35f
                onlineTagText.alpha = 0.35f
                inStoreTagText.alpha = 0.35f

                dateText.setTextColor(root.context.getColorOrBlack(com.facebook.login.R.attr.colorError))
                dateText
                    .compoundDrawablesRelative[0]
                    ?.applyColorFilter(root.context.getColorOrBlack(com.facebook.login.R.attr.colorError))

                filterButton.text = root.context.getText(R.string.label_use_now)
                // The button and the row pass the same shopCartID, so both clicks reach the caller
                // the same way.
                filterButton.setOnClickListener { onItemClicked(coupon?.shopCartID) }

                itemView.setOnClickListener { onItemClicked(coupon?.shopCartID) }
            }

            // Any exception from parsing the dates or starting the timer is swallowed, and the
            // date text keeps what it showed before. Example: used at 10:00:00 with server time
            // 10:05:00 gives a duration of 300000 ms, so the timer runs for 900000 − 300000 =
            // 600000 ms, ten minutes.
            runCatching {
                // Time left of the 15 minutes counted from the use date up to the server time
                val interval = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)
                val dateUsed =
                    parseDateTime(coupon?.dateUsed, "", "yyyy-MM-dd HH:mm:ss")
                val serverTime =
                    parseDateTime(coupon?.serverTime, "", "yyyy-MM-dd HH:mm:ss")
                val duration = serverTime - dateUsed

                countDownTimer = startCountDownTimer(
                    interval - duration,
                    onTick = { _, _, hours, minutes ->
                        filterItem.dateText.text = filterItem
                            .root
                            .context
                            .getString(R.string.label_expired_date, hours, minutes)
                    },
                    onFinish = {
                        filterItem.dateText.text = filterItem
                            .root
                            .context
                            .getString(R.string.label_expired_date, 0, 0)
                    }
                )
            }
        }
    }

    /**
     * Stops the timer from the latest bind so its callbacks no longer write into dateText. Does
     * nothing when no timer has been stored.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
    }
}
