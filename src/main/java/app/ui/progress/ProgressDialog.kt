/*
 * Shows a modal dialog with the shared spinner content only while visible is true. Back presses
 * and outside taps don't dismiss it, so onDismiss, if given, never runs for those.
 */
package app.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ProgressDialog(
    visible: Boolean,
    onDismiss: (() -> Unit)? = null
) {
    if (visible) {
        Dialog(
            onDismissRequest = { onDismiss?.invoke() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = ProgressDialogSingletons.content
        )
    }
}
