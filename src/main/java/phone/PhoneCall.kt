package phone

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the dialler on [phoneNumber]; with no app to handle the tel: link the tap does nothing.
 */
fun Fragment.callPhoneNumber(phoneNumber: String) {
    val activity = activity ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    }
}
