package com.lanlenia.android.campaign.friendgetfriends

import androidx.lifecycle.LiveData
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignInvite
import com.lanlenia.android.coupons.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Job 56: a member invites a friend to the campaign and claims the voucher it earns, once. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    @Test
    fun friendIsInvitedAndTheVoucherClaimedOnce() {
        val fgf = member.viewModel<FgfViewModel>()
        // the campaign as the main screen hands it to the invite screens
        fgf.campaign.value = Campaign(1, "Invite friends", null, 0, 500, Date(), null, Campaign.CampaignState.NOT_JOIN,
            CampaignInvite(null, arrayListOf()), emptyList())
        fgf.friends.value = hashMapOf()
        val errors = fgf.errorEvent.record()
        val vouchers = fgf.voucherResult.record()
        fgf.redeemReward()
        member.waitFor { errors.isNotEmpty() }

        val receipts = fgf.registerResult.record()
        fgf.putFriend(0, CampaignFriend("Malee", "089-876-5432", CampaignFriend.FriendStatus.PENDING))
        fgf.registerCampaign()
        member.waitFor { receipts.isNotEmpty() }
        assertEquals("/img/campaign/receipt.png", receipts.single().receiptImageUrl)

        fgf.redeemReward()
        member.waitFor { vouchers.isNotEmpty() }
        val voucher = vouchers.single()
        assertEquals(100, voucher.amount)
        assertTrue(voucher.code!!.isNotEmpty())

        val gone = fgf.campaignGoneEvent.record()
        fgf.redeemReward()
        member.waitFor { gone.isNotEmpty() }
    }
}
