/*
 * Helpers that show a loyalty points count as text and pick a tier icon for an ImageView.
 */
@file:JvmName("ViewExtensionsKt")

package view.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.minor.pizzacompany.R
import java.text.DecimalFormat
import constants.LoyaltyTier

fun TextView.setPointsText(integer: Int?) {
    // Null becomes 0, and grouping follows the default locale, for example 12345 gives "12,345"
    // followed by the point label.
    text = "${DecimalFormat("#,###").format(integer ?: 0)} ${context.getString(R.string.label_point)}"
}

fun ImageView.setLoyaltyTierIcon(tier: String?, isLoyalty: Boolean) {
    if (isLoyalty) {
        // A tier that matches none of these branches leaves the current image, which a recycled
        // view may still hold.
        when (LoyaltyTier.from(tier)) {
            LoyaltyTier.NORMAL -> {
                setImageResource(R.drawable.ic_loyalty_green_tier)
            }
            LoyaltyTier.SILVER -> {
                setImageResource(R.drawable.ic_loyalty_silver_tier)
            }
            LoyaltyTier.GOLD -> {
                setImageResource(R.drawable.ic_loyalty_gold_tier)
            }
            else -> {
                // do nothing
            }
        }
    } else {
        // Outside loyalty mode the green icon is shown whatever the tier.
        setImageResource(R.drawable.ic_loyalty_green_tier)
    }
}

fun ImageView.setImageDrawableSafe(imageDrawable: Drawable) {
    setImageDrawable(imageDrawable)
}
