/*
 * Shows an invite campaign screen. It reads a Campaign from the launching intent into an
 * activity-scoped FgfViewModel, fills the collapsing header from it, and hosts a two-page pager
 * with the send-invite page and the rules page. The send-invite fragment shares this view model,
 * so friends picked there drive hasPendingFriends, which enables the action button. The button
 * redeems the reward at once when all friends are selected, and otherwise only after a confirm
 * dialog. A voucher result hands off to the voucher screen and closes this one, while a
 * campaign-gone event shows the rules dialog.
 */
package com.lanlenia.android.campaign.friendgetfriends.viewinvite

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding2.CollapsingToolbarBinding
import app.campaign.ui.CampaignFragment
import app.ui.extensions.setActionBarFlags
import app.textutil.daysFromNow
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import app.ui.extensions.setActionBarFlags
import app.ui.extensions.slideInUp
import app.ui.kit.TitledFragmentPagerAdapter
import dialog.ConfirmDialog
import dialogs.RulesDialogFragment
import com.minor.pizzacompany.R
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteFragment
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherActivity
import keys.IntentKeys

class FgfViewInviteActivity : Hilt_FgfViewInviteActivity() {

    private lateinit var binding: CollapsingToolbarBinding

    /**
     * This is the same instance that FgfSendInviteFragment obtains through activityViewModels.
     */
    private val viewModelDelegate = viewModels<FgfViewModel>()

    /**
     * The adapter is built lazily on first access in onCreate. Page 0 is the invite fragment and
     * page 1 is the rules fragment; onPageSelected depends on this order.
     */
    private val pagerAdapterDelegate = lazy {
        TitledFragmentPagerAdapter(supportFragmentManager).also {
            it.addFragment(FgfSendInviteFragment.newInstance(), getString(R.string.label_view_invite_view_pager_title))
            it.addFragment(CampaignFragment.newInstance(), getString(R.string.label_rules_view_pager_title))
        }
    }

    private val pagerAdapter: TitledFragmentPagerAdapter by pagerAdapterDelegate

    override val viewModel: FgfViewModel by viewModelDelegate

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            loading.observe(this@FgfViewInviteActivity) {
                // Null loading values are ignored, so the progress bar keeps its last visibility.
                it?.let { visible ->
                    binding.progressBar.setVisible(visible)
                }
            }
            hasPendingFriends.observe(this@FgfViewInviteActivity) {
                // A null value counts as false, so the button stays disabled until the view model
                // reports pending friends.
                binding.actionButton.isEnabled = it ?: false
            }
            voucherResult.observe(this@FgfViewInviteActivity) {
                // Every voucher emission starts the voucher screen and finishes this activity.
                openVoucher(it)
            }
            campaignGoneEvent.observe(this@FgfViewInviteActivity) {
               showRulesDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fgf_view_invite_activity)

        // A missing extra stores null, and the header code below then skips binding entirely.
        with(intent.getParcelableExtra<Campaign>(IntentKeys.campaignKey())) {
            // update value to view model
            viewModel.campaign.value = this
        }

        setupStatusBar()

        setActionBarFlags()

        title = ""
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The fragment container is shown only while the first (invite) page is selected.
                binding.fragmentContainer.setVisible(position == 0)
            }
        })

        binding.actionButton.setOnClickListener {
            onPrimaryButtonClicked()
        }

        // set initial invite or reward
        with(viewModel.campaign.value) {
            this?.run {
                binding.headerImageView.loadImage(imageUrl)
                binding.headerContent.titleText.text = getString(R.string.label_sign_thb, currentRewardAmount)
                binding.headerContent.nameText.text = getString(
                    R.string.label_voucher_expired_in_day,
                    expiredDate.daysFromNow()
                )
                // bindCampaign writes nameText again with the same expiry text, then sets the five
                // progress images.
                bindCampaign(this)
            }
        }
    }

    private fun openVoucher(voucher: CampaignVoucher) {
        Intent(this, FgfVoucherActivity::class.java).also {
            it.putExtra(IntentKeys.voucherKey(), voucher)
            startActivity(it)
            slideInUp()
            finish()
        }
    }

    /**
     * Redeeming with only some friends selected requires the user to confirm first.
     */
    private fun onPrimaryButtonClicked() {
        if (viewModel.allFriendsSelected()) {
            viewModel.redeemReward()
        } else {
            showConfirmDialog()
        }
    }

    private fun bindCampaign(campaign: Campaign) {
        with(binding.headerContent) {
            nameText.text = getString(
                R.string.label_voucher_expired_in_day,
                campaign.expiredDate.daysFromNow()
            )
            // one progress image is enabled per invited friend
            val inviteCount = campaign.invite?.friendsList?.size ?: 0
            imageTopLeft.isEnabled = inviteCount >= 1
            imageTopRight.isEnabled = inviteCount >= 2
            imageMiddleLeft.isEnabled = inviteCount >= 3
            imageMiddleRight.isEnabled = inviteCount >= 4
            imageBottomLeft.isEnabled = inviteCount >= 5
        }
    }

    private fun showConfirmDialog() {
        // The positive action redeems even though not every friend is selected; the negative
        // action only closes the dialog.
        ConfirmDialog.create(positive = {
            it.dismiss()
            viewModel.redeemReward()
        }, negative = {
            it.dismiss()
        }).show(supportFragmentManager, "javaClass")
    }

    private fun showRulesDialog() {
        // The rules dialog's only action is to dismiss itself.
        RulesDialogFragment.newInstance {
            it.dismiss()
        }.show(supportFragmentManager, RulesDialogFragment.javaClass.name)
    }
}
