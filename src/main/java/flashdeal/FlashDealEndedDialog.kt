package flashdeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding2.FlashDealEndedBinding
import com.lanlenia.android.menu.dialog.FlashDealEndedSource

/**
 * Tells the user that a flash deal has ended. Its button closes it and hands the deal back to the
 * screen that showed it, which removes the deal from the cart or leaves the deal's screen.
 */
class FlashDealEndedDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FlashDealEndedBinding.inflate(inflater, container, false)
        isCancelable = false
        binding.button.setOnClickListener {
            dismissAllowingStateLoss()
            val source = arguments?.getParcelable<FlashDealEndedSource>(SOURCE) ?: return@setOnClickListener
            (parentFragment as? FlashDealEndedListener)?.onFlashDealEnded(source)
        }
        return binding.root
    }

    companion object {
        private const val SOURCE = "flash_deal_ended_source"

        fun newInstance(flashDealEndedSource: FlashDealEndedSource) = FlashDealEndedDialog().apply {
            arguments = bundleOf(SOURCE to flashDealEndedSource)
        }
    }
}
