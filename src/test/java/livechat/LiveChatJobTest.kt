package livechat

import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.texts
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Help by live chat from the More tab and from a screen's help menu, with the signed-in member's details filled in. */
@RunWith(RobolectricTestRunner::class)
class LiveChatJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    /** The chat that the last tap opened: its pre-chat fields and the session's state. */
    private fun chat(): List<String> = ShadowDialog.getLatestDialog().window!!.decorView.texts()

    @Test
    fun aChatShowsTheMembersNameAndPhoneAndEndsWithNoAgentToReach() {
        member.pastOnboarding()
        val screens = Screens(member)
        screens.launch()
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.liveChatView)
        val name = screens.top.getString(R.string.label_pre_chat_name) + ": " + member.components.userSession().name
        val phone = screens.top.getString(R.string.label_pre_chat_phone) + ": 0812345678"
        assertEquals(listOf(name, phone), chat().filter { it == name || it == phone })
        assertEquals("Chat ended: no agents available", chat().last { it.startsWith("Chat") })
        ShadowDialog.getLatestDialog().dismiss()

        screens.tap(R.id.deliveryView)
        shadowOf(screens.top).clickMenuItem(R.id.help_menu)
        screens.settle()
        assertTrue(chat().contains(name))
    }
}
