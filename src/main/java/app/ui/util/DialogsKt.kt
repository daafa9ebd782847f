/*
 * Builds AlertDialogs without showing them: a generic message-or-list dialog, an SSL-error prompt
 * and a yes/no confirmation. Callers get the created dialog and must call show themselves. The
 * generic and confirmation dialogs share a private builder that sets a title only when it is
 * non-empty, while the SSL dialog builds its own with fixed English text.
 */
package app.ui.util

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnKeyListener
import android.net.http.SslError
import android.view.KeyEvent
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.minor.pizzacompany.R.string as Strings

/**
 * With an adapter, the list replaces both message and button, and onClick gets the tapped row
 * index; otherwise the message shows with a neutral button labeled by buttonTextId, sharing the
 * same onClick.
 */
fun Context.createDialog(
    title: String?,
    message: String?,
    @StringRes buttonTextId: Int,
    adapter: ArrayAdapter<String>? = null,
    onClick: OnClickListener? = null,
    onCancel: OnCancelListener? = null,
): AlertDialog {
    val dialogBuilder = newBuilder(title)

    if (adapter != null) dialogBuilder.setAdapter(adapter, onClick)
    else dialogBuilder.setMessage(message).setNeutralButton(buttonTextId, onClick)

    // Back-key handling is installed only when a cancel listener is given; without one, the
    // dialog's default back behaviour applies.
    if (onCancel != null) {
        dialogBuilder.setOnCancelListener(onCancel)
        // A released back key also reports the cancel.
        dialogBuilder.setOnKeyListener(OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                // Cancelling reports through the cancel listener once; the key is consumed so the
                // dialog's own back handling does not cancel it again.
                dialog.cancel()
                return@OnKeyListener true
            }
            // Returning false leaves other keys unconsumed, so the dialog's own handling still
            // runs.
            false
        })
    }
    return dialogBuilder.create()
}

fun Context.createSslErrorDialog(
    sslError: SslError?,
    onContinue: ((dialog: DialogInterface, which: Int) -> Unit)?,
    onCancel: ((dialog: DialogInterface, which: Int) -> Unit)?,
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(this)
    // A null error and any unlisted primary error code both fall to the generic text.
    val errorText = when (sslError?.primaryError) {
        SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
        SslError.SSL_EXPIRED -> "The certificate has expired."
        SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
        SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
        else -> "SSL Certificate error."
    }
    val message = "$errorText Do you want to continue anyway?"
    dialogBuilder.apply {
        setTitle("SSL Certificate Error")
        setMessage(message)
        // A null callback still leaves the button visible, and tapping it only dismisses the
        // dialog.
        setPositiveButton("Continue") { dialog, which -> onContinue?.invoke(dialog, which) }
        setNegativeButton("Cancel") { dialog, which -> onCancel?.invoke(dialog, which) }
    }
    return dialogBuilder.create()
}

fun Context.createConfirmDialog(
    message: String?,
    onYes: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
    onNo: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = newBuilder(null).apply {
    setMessage(message)
    setPositiveButton(Strings.label_yes) { dialog, which -> onYes?.invoke(dialog, which) }
    setNegativeButton(Strings.label_no) { dialog, which -> onNo?.invoke(dialog, which) }
    // Only cancellation, such as back or an outside touch, reaches onDismiss; dismissing through
    // Yes or No does not call it.
    setOnCancelListener { dialog -> onDismiss?.invoke() }
}.create()

private fun Context.newBuilder(title: String?): AlertDialog.Builder {
    return AlertDialog.Builder(this).apply {
        title?.takeIf { s -> s.isNotEmpty() }?.let { setTitle(title) }
    }
}
