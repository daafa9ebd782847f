package message

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * A title and a message with a button that closes them, such as the pick-up alert near the store.
 */
class MessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(TITLE))
            .setMessage(arguments?.getString(MESSAGE))
            .setPositiveButton(R.string.label_ok, null)
            .create()

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(title: String, message: String) = MessageDialog().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message)
        }
    }
}
