package com.lanlenia.android.campaign.friendgetfriends.voucher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignInvite
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The invite-a-friend voucher screen, opened as the main screen opens it, shows the code that the backend gave the member. */
@RunWith(RobolectricTestRunner::class)
class FgfVoucherJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).texts() }

    @Test
    fun theScreenShowsTheMembersVoucherCode() {
        val fgf = member.viewModel<FgfViewModel>()
        fgf.campaign.value = Campaign(1, "Invite friends", null, 0, 500, Date(), null, Campaign.CampaignState.NOT_JOIN,
            CampaignInvite(null, arrayListOf()), emptyList())
        fgf.friends.value = hashMapOf(0 to CampaignFriend("Malee", "089-876-5432", CampaignFriend.FriendStatus.PENDING))
        val vouchers = mutableListOf<CampaignVoucher>().also { seen -> fgf.voucherResult.observeForever { seen += it } }
        val receipts = mutableListOf<Any>().also { seen -> fgf.registerResult.observeForever { seen += it } }
        fgf.registerCampaign()
        member.waitFor { receipts.isNotEmpty() }
        fgf.redeemReward()
        member.waitFor { vouchers.isNotEmpty() }
        val code = vouchers.single().code!!

        // the main screen opens the voucher screen when its view model hands it a voucher
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.campaignVoucherEvent.value = vouchers.single()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FgfVoucherActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(FgfVoucherActivity::class.java, intent).setup().get()
        member.waitFor { screen.window.decorView.texts().contains(code) }
    }
}
