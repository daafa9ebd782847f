/*
 * Drives the club card's view models directly, with no screens; each one comes from the member's
 * components. Their live data is recorded from the moment of subscription, so the test can wait
 * for particular states. Linking goes through the input form, and the list, the QR code and
 * deletion go through the list and banner view models. The second test checks the server's refusal
 * messages for a wrong expiry date and for an expired card.
 */
package com.lanlenia.android.membercard

import androidx.lifecycle.LiveData
import app.action.EmptyCart
import app.action.EmptyCoupon
import app.action.EmptyReward
import app.action.ErrorState
import app.action.ShowCardInformation
import app.action.ShowQrCode
import app.di.CartStoreProvider
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.membercard.cards.MemberCardListViewModel
import com.lanlenia.android.membercard.cards.banner.MemberCardBannerViewModel
import com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A member links a printed club card, sees it in the card list with its QR code, and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ClubCardJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    /** Everything the live data says from now on, in order (not the value it already holds). */
    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    /**
     * Returns every state the form emitted after subscription, once an EmptyCoupon or an
     * ErrorState has appeared; callers look for one or the other.
     */
    private fun link(cardNumber: String, day: Int, month: Int, year: Int): List<Any?> {
        // A fresh form for each call keeps the recorded states of two links apart.
        val form = member.viewModel<MemberCardInputInfoViewModel>()
        val states = form.state.record()
        form.updateCardType(MemberCardActivity.CARD_TYPE_PHYSICAL)
        form.setExpireDate(day, month, year)
        // The number has to pass the form's own check, so a refusal that follows comes from the
        // server and not from the form.
        assertTrue(form.isValidCardNumber(cardNumber))
        form.linkMemberCard(cardNumber)
        member.waitFor { states.any { it == EmptyCoupon || it is ErrorState } }
        return states
    }

    @Test
    fun printedCardIsLinkedShownWithItsCodeAndDeleted() {
        // The config fetched from the API is stored in the cart storage before linking; the
        // refusal test does not store it.
        CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
            .setPizzaConfig(member.components.pizzaApi().getConfigs().execute().body())
        assertTrue(EmptyCoupon in link("600100000000011", 31, 12, 2027))

        val list = member.viewModel<MemberCardListViewModel>()
        val listStates = list.uiState.record()
        list.getMemberCards()
        member.waitFor { listStates.any { it is ShowCardInformation } }
        // last takes the newest card display if more than one was emitted.
        val shown = listStates.filterIsInstance<ShowCardInformation>().last()
        // The number comes back in three groups of five digits.
        assertEquals("60010 00000 00011", shown.cardNumber)
        assertEquals(MemberCardActivity.CARD_TYPE_PHYSICAL, shown.cardType)

        val card = member.viewModel<MemberCardBannerViewModel>()
        val cardStates = card.state.record()
        card.getQrCode(list.getCurrentCardNumber())
        member.waitFor { cardStates.any { it is ShowQrCode } }
        // The code must begin with the prefix and the raw card number.
        assertTrue(cardStates.filterIsInstance<ShowQrCode>().single().qrCode.startsWith("CLUB:600100000000011:"))

        card.deleteCard(list.getCurrentCardNumber())
        // EmptyReward among the banner's states marks the end of the delete.
        member.waitFor { EmptyReward in cardStates }
        list.getMemberCards()
        // After the list is reloaded, the wait needs EmptyCart somewhere in the list's states and
        // NoOp as the latest state.
        member.waitFor { listStates.last() == app.action.NoOp && EmptyCart in listStates }
    }

    @Test
    fun wrongOrExpiredPrintedCardIsRefusedWithTheServersReason() {
        // This uses the same number as the linked card with an expiry one day earlier, 30 instead
        // of 31; single requires exactly one error.
        val wrongDate = link("600100000000011", 30, 12, 2027).filterIsInstance<ErrorState>().single()
        assertEquals("The card number or expiry date is wrong.", wrongDate.message)
        val expired = link("600100000000037", 31, 1, 2024).filterIsInstance<ErrorState>().single()
        assertEquals("This card has expired.", expired.message)
    }
}
