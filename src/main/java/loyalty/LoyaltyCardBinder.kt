package loyalty

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.binding2.LoyaltyCardBinding
import app.textutil.formatNumber
import app.ui.ext.setVisible
import com.minor.pizzacompany.R

/**
 * The loyalty card of the points screen: its tier colour, what is left to reach the next tier or
 * to keep this one, the spending progress and the points still to come.
 */
fun LoyaltyCardBinding.setTierColor(@ColorRes color: Int) {
    val value = ContextCompat.getColor(root.context, color)
    titleText.setTextColor(value)
    progressIndicator.setIndicatorColor(value)
}

fun LoyaltyCardBinding.bindNextTier(nextSpending: Int?, spending: Int?, nextTier: String?) {
    descOneText.text = root.context.getString(R.string.label_loyalty_next_tier, (nextSpending ?: 0).formatNumber(), nextTier.orEmpty())
}

fun LoyaltyCardBinding.bindNextTierProgress(nextSpending: Int?, spending: Int?) {
    progressIndicator.max = (spending ?: 0) + (nextSpending ?: 0)
    progressIndicator.progress = spending ?: 0
}

fun LoyaltyCardBinding.bindRemainingProgress(nextSpending: Int?, spending: Int?, @ColorRes trackColor: Int) {
    bindNextTierProgress(nextSpending, spending)
    progressIndicator.trackColor = ContextCompat.getColor(root.context, trackColor)
}

/** With spending left to keep the tier, says how much and by when; otherwise until when the tier holds. */
fun LoyaltyCardBinding.bindCurrentTier(remainTier: Int?, spending: Int?, tier: String?, expireDate: String?) {
    descTwoText.text = if ((remainTier ?: 0) > 0) {
        root.context.getString(R.string.label_loyalty_keep_tier, remainTier!!.formatNumber(), tier.orEmpty(), expireDate.orEmpty())
    } else {
        root.context.getString(R.string.label_loyalty_current_tier, tier.orEmpty(), expireDate.orEmpty())
    }
}

fun LoyaltyCardBinding.bindPointReserve(pointReserve: Int?) {
    incomingPointsText.text = root.context.getString(R.string.label_incoming_points, (pointReserve ?: 0).formatNumber())
    incomingPointsText.setVisible((pointReserve ?: 0) > 0)
}
