package com.lanlenia.android.inbox.messagedetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.binding2.ActivityMessageDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * One inbox message in full: its title, date and text, its terms and code when it has them, and the
 * button that follows its link. The inbox and a tapped push notification start it with the message.
 */
@AndroidEntryPoint
class MessageDetailsActivity : Hilt_MessageDetailsActivity() {

    private val viewModel: MessageDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMessageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val message = intent.getParcelableExtra<MessageDetailsParcel>(EXTRA_MESSAGE) ?: return finish()
        viewModel.trackSelectContent(message)

        // The binding's text fields are named apart from their views: statusText is the title, senderText the date,
        // dateText the message and subjectText the terms.
        binding.statusText.text = message.title
        binding.senderText.text = message.date
        binding.dateText.text = message.message
        binding.subjectText.text = message.tnC
        binding.subjectText.visibility = if (message.isHaveTnC) View.VISIBLE else View.GONE
        binding.footerBinding.textView.text = message.code
        binding.footerBinding.root.visibility = if (message.isHaveCode) View.VISIBLE else View.GONE
        binding.sendButton.text = message.callToActionText
        binding.sendButton.visibility = if (message.isHaveCallToAction) View.VISIBLE else View.GONE
        binding.sendButton.setOnClickListener { openCallToAction(message) }

        viewModel.gameUrlLiveData.observe(this) { openLink(it) }
        viewModel.messageTextLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    /** The cross-brand game needs the member's loyalty details in its link; other links open as they are. */
    private fun openCallToAction(message: MessageDetailsParcel) {
        val url = message.callToActionUrl ?: return
        viewModel.trackMessageCtaClick(message.id, message.callToActionText.orEmpty(), url)
        if (viewModel.isDeepLink(url)) viewModel.checkVerifyOtpAndLoyaltyFlag() else openLink(url)
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        private const val EXTRA_MESSAGE = "message_details"

        fun start(activity: Activity, message: MessageDetailsParcel) {
            activity.startActivity(Intent(activity, MessageDetailsActivity::class.java).putExtra(EXTRA_MESSAGE, message))
        }
    }
}
