package com.lanlenia.android.inbox

import app.notification2.OptInState
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 55: a member opts in to offers, sees the inbox's messages and opens one. */
@RunWith(RobolectricTestRunner::class)
class InboxJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun messagesAreListedOnceOptedInAndOneOpens() {
        val id = member.placeOrder()
        val viewModel = member.components.viewModel<InboxViewModel>()
        viewModel.messageState.observeForever { }
        viewModel.updateUserOptInOffer()
        member.waitFor { viewModel.messageState.value is OptInState.OptedIn }

        val messages = (viewModel.messageState.value as OptInState.OptedIn).notificationItemData
        val placed = messages.first { it.title == "Order R$id placed" }
        viewModel.openMessage(placed)
        assertEquals("Order R$id placed", viewModel.selectedMessage.value!!.title)
    }
}
