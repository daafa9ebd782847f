/*
 * A null binding value leaves the spinner's enabled state unchanged.
 */
package app.binding

import android.widget.Spinner
import androidx.databinding.BindingAdapter

@BindingAdapter("enabled")
fun Spinner.bindEnabled(enabled: Boolean?) {
    enabled?.let {
        isEnabled = it
    }
}
