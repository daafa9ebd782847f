package progress

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The spinner shown over a screen while it waits for the backend. It cannot be cancelled by the
 * user; its host dismisses it.
 */
open class LoadingDialog : DialogFragment() {

    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
