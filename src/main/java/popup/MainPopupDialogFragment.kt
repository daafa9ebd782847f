/*
 * Shows a popup either as a YouTube video or as a card with a title, message, image and action
 * button, chosen by the shared view model. newInstance puts the popup in the arguments and stores
 * the link callback in the companion, so that callback is shared by every instance. onCreateView
 * builds the binding first. onActivityCreated then sets up the window and clicks and picks the
 * content, since each of those steps needs the binding. The action button passes the popup's link
 * to the callback, and then the dialog closes.
 */
package popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.binding2.MainPopupDialogBinding
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.main.popup.MainPopupViewModel
import app.base.BaseActivity2

class MainPopupDialogFragment : BaseActivity2() {

    companion object {

        private const val ARG_POPUP = "popup"

        /**
         * Companion state: each newInstance call replaces it, and onDestroy of any instance clears
         * it.
         */
        private var buttonLinkListener: ((String) -> Unit)? = null

        /**
         * If popup is null, bindPopup is skipped and the action button sends no link.
         */
        fun newInstance(popup: Popup? = null, listener: ((String) -> Unit)?): MainPopupDialogFragment {
            val fragment = MainPopupDialogFragment()
            setButtonLinkListener(listener)
            val args = Bundle().apply {
                putParcelable(ARG_POPUP, popup)
            }
            fragment.arguments = args
            return fragment
        }

        fun setButtonLinkListener(listener: ((String) -> Unit)?) {
            buttonLinkListener = listener
        }

    }

    /**
     * Scoped to the host activity, so the video flag and video id come from state the activity
     * shares.
     */
    override val viewModel: MainPopupViewModel by activityViewModels()

    private lateinit var binding: MainPopupDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainPopupDialogBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update with this lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun setupDialogWindow() {
        // Does nothing if the dialog has not been created yet.
        val dialog = dialog ?: return

        isCancelable = true
        binding.contentLayout.clipToOutline = true
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            val params = window.attributes

            // Full screen width, with the height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // A transparent window background lets the clipped outline of contentLayout show,
            // while a 0.7 dim darkens the screen behind it.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params.dimAmount = .7f
            // Assignment replaces all existing window flags with FLAG_DIM_BEHIND alone.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
    }

    private fun bindClickListeners() {
        binding.closeImage.setOnClickListener { onCloseClicked(it) }
        binding.actionText.setOnClickListener { onActionButtonClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onActionButtonClicked(view: View) {
        // The callback runs only when both the popup argument and its buttonLink are present, but
        // the dialog is dismissed either way.
        arguments?.getParcelable<Popup>(ARG_POPUP)?.buttonLink?.let {
            buttonLinkListener?.invoke(it)
        }
        dismissAllowingStateLoss()
    }

    private fun bindPopup(popup: Popup) {
        binding.titleText.text = popup.title
        binding.messageText.text = popup.description
        binding.actionText.text = popup.buttonText

        binding.thumbnailImage.apply {
            setVisible()

            loadImage(
                url = popup.image ?: ""
            )

        }

    }

    private fun setupYouTubePlayer() {
        binding.videoPlayer.let { playerView ->
            lifecycle.addObserver(playerView)

            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // With no video id, the dialog closes instead of showing an empty player;
                    // otherwise playback starts at 0 seconds.
                    viewModel.getVideoPopupId()?.let {
                        youTubePlayer.loadVideo(it, 0F)
                    } ?: dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        buttonLinkListener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialogWindow()
        bindClickListeners()

        // The two paths exclude each other: in video mode, the popup's text and image are never
        // bound.
        if (viewModel.isVideoPopupEnabled()) {
            setupYouTubePlayer()
        } else {
            arguments?.getParcelable<Popup>(ARG_POPUP)?.let { bindPopup(it) }
        }
    }


}
