/*
 * Shows a receipt image loaded from the URL given to newInstance; tapping the text view offers
 * that URL as plain text through the system share chooser, titled with the view's text.
 */
package com.lanlenia.android.campaign.friendgetfriends.receipt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding2.FgfReceiptBinding
import app.ui.ext.loadImage

/**
 * The receipt of a sent invitation: its image, and a button that shares the image's link through
 * the apps the user picks.
 */
class FgfReceiptFragment : Fragment() {

    /**
     * Read from the arguments on each access; a missing value becomes an empty string, which is
     * then loaded and shared as it is.
     */
    private val receiptImageUrl: String get() = requireArguments().getString(ARG_RECEIPT).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FgfReceiptBinding.inflate(inflater, container, false)
        binding.imageView.loadImage(receiptImageUrl)
        binding.textView.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, receiptImageUrl)
            startActivity(Intent.createChooser(share, binding.textView.text))
        }
        return binding.root
    }

    companion object {
        private const val ARG_RECEIPT = "receipt"

        /**
         * The URL travels in the arguments, so it is restored when the system recreates the
         * fragment.
         */
        fun newInstance(receiptImageUrl: String) = FgfReceiptFragment().apply {
            arguments = bundleOf(ARG_RECEIPT to receiptImageUrl)
        }
    }
}
