package com.lanlenia.android.campaign.friendgetfriends

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignInvite
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule
import com.lanlenia.android.campaign.friendgetfriends.receipt.FgfReceiptActivity
import com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteActivity
import com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteFragment
import com.lanlenia.android.campaign.friendgetfriends.viewinvite.FgfViewInviteActivity
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherActivity
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherFragment
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.texts
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import java.util.Date

/**
 * A member invites a friend picked from the contacts to the campaign, gets the receipt, claims the
 * voucher that the invitation earns on the invite screen and copies its code; a second claim is refused and
 * the campaign's rules are shown. Nothing in the program opens the two invite screens, so they are started as
 * a link would start them, with the campaign they read.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    private fun campaign(state: Campaign.CampaignState, friends: ArrayList<CampaignFriend>) = Campaign(1, "Invite friends", null, 0, 500,
        Date(System.currentTimeMillis() + 86_400_000L * 30), null, state, CampaignInvite(null, friends), listOf(CampaignRule(null, "One voucher a member")))

    private fun intentFor(screen: Class<out Activity>, campaign: Campaign) = Intent(screens.top, screen).putExtra("campaign", campaign)

    private fun shown(tag: String) = (screens.top as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun aFriendIsInvitedAndTheVoucherClaimedOnce() {
        app.pastOnboarding()
        screens.launch()
        screens.settle { screens.top is MainActivity }

        // invite: a slot opens the contacts, whose pick fills it; sending asks first, then shows the receipt
        screens.start(intentFor(FgfSendInviteActivity::class.java, campaign(Campaign.CampaignState.NOT_JOIN, arrayListOf())))
        val invite = screens.on<FgfSendInviteActivity>()
        val slots = invite.supportFragmentManager.fragments.filterIsInstance<FgfSendInviteFragment>().single()
        screens.tap(slots.binding.rowLayout1)
        val pick = screens.outside.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        val contact = Uri.parse("content://com.android.contacts/data/7")
        shadowOf(invite.contentResolver).setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
            setResults(arrayOf(arrayOf("Malee", "+66 89-876-5432")))
        })
        shadowOf(invite).receiveResult(pick, Activity.RESULT_OK, Intent().setData(contact))
        screens.settle { invite.findViewById<TextView>(R.id.sendInviteButton).isEnabled }
        screens.tap(R.id.sendInviteButton)
        (shown(dialog.ConfirmDialog.javaClass.name).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle { screens.top is FgfReceiptActivity }

        // claim: the invited friend has joined, so the invite screen's button claims the voucher, which opens in place of it
        val joined = arrayListOf(CampaignFriend("Malee", "0898765432", CampaignFriend.FriendStatus.REDEEMED))
        screens.start(intentFor(FgfViewInviteActivity::class.java, campaign(Campaign.CampaignState.JOINED, joined)))
        screens.tap(R.id.redeemButton)
        screens.settle { screens.top is FgfVoucherActivity }
        val voucher = screens.on<FgfVoucherActivity>().supportFragmentManager.fragments.filterIsInstance<FgfVoucherFragment>().single()
        screens.tap(voucher.binding.submitButton)
        val code = (screens.top.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(code.isNotEmpty() && screens.top.window.decorView.texts().contains(code))

        // a second claim: the campaign is gone for this member, and its rules are shown
        screens.start(intentFor(FgfViewInviteActivity::class.java, campaign(Campaign.CampaignState.JOINED, joined)))
        screens.tap(R.id.redeemButton)
        screens.settle { runCatching { shown(dialogs.RulesDialogFragment.javaClass.name) }.isSuccess }
        val rules = shown(dialogs.RulesDialogFragment.javaClass.name).dialog!!.findViewById<TextView>(android.R.id.message)
        assertEquals("One voucher a member", rules.text.toString())
    }
}
