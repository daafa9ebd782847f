package livechat

import chat.ChatEndReason
import chat.ChatSessionListener
import chat.ChatSessionState
import chat.PreChatField
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.selectstore.SelectStoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 58: help by live chat from a screen's help menu, with the signed-in member's details filled in. */
@RunWith(RobolectricTestRunner::class)
class LiveChatJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aChatStartsWithTheMembersNameAndPhone() {
        val context = RuntimeEnvironment.getApplication()
        val chat = member.components.viewModel<SelectStoreViewModel>().getLiveChatUi(context)
        val fields = chat.configuration.preChatSettings!!.entities.filterIsInstance<PreChatField.Builder>()
        assertEquals(listOf(member.components.userSession().name, "0812345678"), fields.map { it.value })

        var ended: ChatEndReason? = null
        chat.createClient(context).onResult { _, client ->
            client.getSessionEvents().addListener(object : ChatSessionListener {
                override fun onChatStateChanged(state: ChatSessionState) {}
                override fun onChatEndedWithReason(reason: ChatEndReason) { ended = reason }
            })
            client.startChatSession(context)
        }
        assertEquals(ChatEndReason.NoAgentsAvailable, ended)
    }
}
