/*
 * Sets a TextView's text to a delivery status. When delivered, it shows a label in a bold iconic
 * typeface followed by the address, if one is given. Otherwise it shows a finding-rider label.
 */
package delivery

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.customization.TypefaceSpan
import com.minor.pizzacompany.R

fun TextView.setDeliveryStatusText(isDelivered: Boolean, address: String?) {
    val deliveryStatus: CharSequence
    //set text status Delivered
    if (isDelivered) {
        val icFont = ResourcesCompat.getFont(context, R.font.fc_iconic)
        val typeface = Typeface.create(icFont, Typeface.BOLD)
        val deliveryStatusWithTraceIcon = SpannableStringBuilder().apply {
            val label = context.getString(R.string.label_deliver_to_address)
            // The span covers only the label, and because it is exclusive at its end, the address
            // appended later keeps the view's own font.
            append(label, TypefaceSpan(typeface), SPAN_INCLUSIVE_EXCLUSIVE)
            // With a null address only the label is shown. Otherwise a single space separates the
            // label and the address.
            address?.let { append(" $it") }
        }
        deliveryStatus = SpannedString(deliveryStatusWithTraceIcon)
    } else {
        deliveryStatus = context.getString(R.string.label_finding_rider_nearby)
    }
    text = deliveryStatus
}
