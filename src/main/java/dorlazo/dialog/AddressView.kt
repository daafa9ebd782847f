/*
 * Takes an image URL through newInstance, keeps it in the arguments bundle and loads it into the
 * image view when the view is built.
 */
package dorlazo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding2.StickerFullScreenImageBinding
import app.ui.ext.loadImage
import com.minor.pizzacompany.R

/**
 * A sticker's picture at full screen, opened from the sticker list; its close button dismisses it.
 */
class AddressView : DialogFragment() {

    companion object {
        fun newInstance(imageUrl: String) = AddressView().apply {
            arguments = bundleOf("image_url" to imageUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StickerFullScreenImageBinding.inflate(inflater, container, false)
        binding.imageView.loadImage(arguments?.getString("image_url"))
        // A tap on stickerImage closes the dialog; dismissAllowingStateLoss lets that work even
        // after the host has saved its state.
        binding.stickerImage.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
