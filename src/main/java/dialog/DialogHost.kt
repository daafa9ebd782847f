package dialog

import androidx.fragment.app.DialogFragment

/**
 * The info dialog for a screen that ends its flow once the dialog is closed.
 */
object DialogHost {

    fun create(onClosed: () -> Unit): DialogFragment = InfoDialog.newInstance {
        it.dismiss()
        onClosed()
    }
}
