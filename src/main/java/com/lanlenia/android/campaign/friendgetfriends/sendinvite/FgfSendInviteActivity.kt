/*
 * Shows a friend-get-friends campaign as two tabs, invite and rules, under a header image, backed
 * by FgfViewModel. onCreate pushes the campaign from the intent into the view model, then wires
 * the pager, the tab strip and the invite button. The button calls registerCampaign, first through
 * a confirm dialog when canInviteMore is true. observeViewModel maps loading, hasFriends,
 * registerResult and errorEvent onto the UI. A registration result opens the receipt screen and
 * finishes this one.
 */
package com.lanlenia.android.campaign.friendgetfriends.sendinvite

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding2.AppBarBinding
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import app.ui.kit.TitledFragmentPagerAdapter
import com.minor.pizzacompany.R
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.android.campaign.friendgetfriends.receipt.FgfReceiptActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmDialog
import app.ui.extensions.slideOut
import app.ui.ext.getContentView
import app.ui.ext.createSnackbar
import keys.IntentKeys
import app.campaign.ui.CampaignFragment as RulesFragment

@AndroidEntryPoint
class FgfSendInviteActivity : Hilt_FgfSendInviteActivity<FgfViewModel>() {

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBarBinding

    override val viewModel: FgfViewModel by viewModels()

    /**
     * Tab order fixes the positions: 0 is send invite and 1 is rules. onPageSelected relies on
     * position 0 being the invite tab.
     */
    private val pagerAdapter by lazy {
        TitledFragmentPagerAdapter(supportFragmentManager).apply {
            addFragment(FgfSendInviteFragment.newInstance(), getString(R.string.label_send_invite_view_pager_title))
            addFragment(RulesFragment.newInstance(), getString(R.string.label_rules_view_pager_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fgf_send_invite_activity)

        // The extra may be absent, leaving the campaign null. In that case the header image load
        // further down is skipped.
        viewModel.campaign.value = intent.getParcelableExtra(IntentKeys.CAMPAIGN)

        setupStatusBar()
        setupToolbar()
        title = ""

        binding.viewPager.adapter = pagerAdapter
        // The tab labels come from the page titles registered with the adapter above.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Only the first tab (send invite) shows the invite button area
                binding.container.setVisible(position == 0)
            }
        })

        binding.button.setOnClickListener {
            // When canInviteMore is true the user must confirm before registering. Otherwise
            // registration starts at once.
            if (viewModel.canInviteMore()) {
                ConfirmDialog.create(
                    positive = {
                        it.dismiss()
                        viewModel.registerCampaign()
                    },
                    negative = {
                        it.dismiss()
                    }
                ).show(supportFragmentManager, ConfirmDialog.javaClass.name)
            } else {
                viewModel.registerCampaign()
            }
        }

        viewModel.campaign.value?.let {
            binding.headerImageView.loadImage(it.imageUrl)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null emission is ignored, so the progress bar keeps its previous visibility.
        viewModel.loading.observe(this) { isLoading ->
            isLoading?.let { binding.progressBar.setVisible(it) }
        }

        viewModel.hasFriends.observe(this) {
            // Null counts as false, so the button stays disabled until hasFriends is exactly true.
            binding.button.isEnabled = it == true
        }

        viewModel.registerResult.observe(this) { result ->
            navigateToReceipt(result)
        }

        // Errors without a message produce no snackbar.
        viewModel.errorEvent.observe(this) { error ->
            error?.message?.let { message ->
                getContentView().createSnackbar(message)
            }
        }
    }

    private fun navigateToReceipt(registerCampaignResult: RegisterCampaignResult) {
        val intent = Intent(this, FgfReceiptActivity::class.java).apply {
            // Only the image URL is passed on. FgfReceiptActivity reads it back under the same key
            // as a String.
            putExtra(IntentKeys.RECEIPT, registerCampaignResult.receiptImageUrl)
        }
        startActivity(intent)

        slideOut()
        // Finishing removes this screen from the back stack, so pressing back on the receipt does
        // not return here.
        finish()
    }
}
