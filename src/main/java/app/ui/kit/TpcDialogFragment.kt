package app.ui.kit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows a view its caller has built and wired (title, texts, buttons); the caller's
 * button listeners dismiss it. Shown again after a recreation it has no view to show, so it closes.
 */
class TpcDialogFragment : DialogFragment() {

    private var content: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (content == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        content?.also { (it.parent as? ViewGroup)?.removeView(it) }

    companion object {
        fun newInstance(view: View) = TpcDialogFragment().apply { content = view }

        fun fromView(view: View) = newInstance(view)
    }
}
