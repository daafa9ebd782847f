/*
 * Buys a virtual club card and renews it against a backend whose clock the test controls, so
 * moving clock.at forward ages the card without any waiting. View models come from a plain
 * CouponScreenHost activity. The gateway's page is fetched over HTTP with redirects turned off,
 * and its redirect stands for the payment. The purchase runs buy, payment URL, page, validation
 * and card list. The renewal taps through MemberCardActivity, catches the started authorizing
 * activity, pays its URL and hands back the returned URL as that activity's result.
 */
package com.lanlenia.android.membercard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.action.EmptyError
import app.action.OpenPaymentUri
import app.action.ShowCardInformation
import app.di.CartStoreProvider
import backend.StandInBackend
import co.solvilix.android.models.Token
import co.solvilix.android.ui.AuthorizingPaymentActivity
import com.lanlenia.android.authentication.AuthenticationService
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.common.thirdparty.CardTokenizerImpl
import com.lanlenia.android.coupons.CouponScreenHost
import com.lanlenia.android.creditcard.entity.AddCreditCardRequest
import com.lanlenia.android.membercard.cards.MemberCardListViewModel
import com.lanlenia.android.membercard.payment.MemberCardSelectPaymentViewModel
import com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationViewModel
import com.minor.pizzacompany.R
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.UUID

/** A member buys a virtual club card on the card gateway's payment page, and renews it near its expiry. */
@RunWith(RobolectricTestRunner::class)
class ClubCardPurchaseJobTest {

    /**
     * Fixed clock given to the backend; withZone returns this same clock, so the zone stays
     * Asia/Bangkok whatever zone is asked for.
     */
    private val clock = object : Clock() {
        var at: Instant = Instant.parse("2026-03-01T03:00:00Z")
        override fun instant() = at
        override fun getZone(): ZoneId = ZoneId.of("Asia/Bangkok")
        override fun withZone(zone: ZoneId) = this
    }
    /**
     * The backend starts and points the app at itself while the test class is constructed, before
     * the components or the host are used.
     */
    private val backend = StandInBackend(clock = clock).apply { start(); pointAppHere() }
    private val components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
    /**
     * Lazy, so the host activity is built only when a view model is first asked of it.
     */
    private val host by lazy { Robolectric.buildActivity(CouponScreenHost::class.java).create().get() }

    @After
    fun tearDown() = backend.stop()

    /**
     * Runs up to 400 rounds of the main looper's due tasks, each followed by a 10 ms sleep (about
     * 4 seconds plus work); then the final assert fails with "timed out" if the condition still
     * does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(10) }
        assertTrue("timed out", condition())
    }

    /**
     * Clearing right after observeForever drops the value the live data already held, so only new
     * states are kept.
     */
    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    /** What the gateway's page does once the customer pays: it answers with a redirect to the app's return address. */
    private fun payOnTheGatewayPage(url: String): String {
        // With redirects not followed, the 302's Location header, which is the app's return
        // address, can be read and checked.
        val page = URL(url).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        return page.getHeaderField("Location").also { assertTrue(it.startsWith("https://shop.example/checkout/verify-payment/")) }
    }

    private fun paymentIsValidated(transactionId: String) {
        // Validation passes only if exactly one result arrives and it is EmptyError.
        val validation = ViewModelProvider(host)[MemberCardPaymentValidationViewModel::class.java]
        val results = validation.result.record()
        validation.getMemberCardTransaction(transactionId)
        waitFor { results.isNotEmpty() }
        assertEquals(EmptyError, results.single())
    }

    private fun shownCard(): ShowCardInformation {
        // ViewModelProvider on the same host returns the same instance for a class, so each call
        // here and the list taken later in the test share one list view model.
        val list = ViewModelProvider(host)[MemberCardListViewModel::class.java]
        val states = list.uiState.record()
        list.getMemberCards()
        waitFor { states.any { it is ShowCardInformation } }
        return states.filterIsInstance<ShowCardInformation>().last()
    }

    @Test
    fun virtualCardIsBoughtAndRenewedBeforeItExpires() {
        var signedIn = false
        // Signs in by password; the failure callback does nothing, so a failed login shows up only
        // as the wait timing out.
        AuthenticationService(components.pizzaApi(), components.userSession(), CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication()))
            .loginWithPassword("somchai@example.com", "pizza1234", { signedIn = true }, { })
        waitFor { signedIn }
        CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
            .setPizzaConfig(components.pizzaApi().getConfigs().execute().body())

        val buy = ViewModelProvider(host)[MemberCardSelectPaymentViewModel::class.java]
        val buyStates = buy.state.record()
        buy.loadClubCardDetail()
        // A new random UUID is passed for this buy.
        buy.buyMemberCard(UUID.randomUUID().toString())
        waitFor { buyStates.any { it is OpenPaymentUri } }
        payOnTheGatewayPage(buyStates.filterIsInstance<OpenPaymentUri>().single().url)
        // The !! throws if buyMemberCard left no transaction id.
        paymentIsValidated(buy.transactionId!!)
        val bought = shownCard()
        assertEquals(MemberCardActivity.CARD_TYPE_VIRTUAL, bought.cardType)
        // A card that has just been bought is not near expiry.
        assertFalse(bought.isNearlyExpire)

        // Renewing is paid with the saved card, from 30 days before the card expires.
        var token: Token? = null
        // Tokenizes a test card; the error callback rethrows what it receives.
        CardTokenizerImpl("pkey_test").sendRequest("4242424242424242", "Somchai Jaidee", 12, 2030, "123", { token = it as Token }, { throw it })
        waitFor { token != null }
        components.pizzaApi().addCreditCard(AddCreditCardRequest(token!!.id)).execute()
        // Moves the backend's clock forward 340 days, which the next assertion needs to fall
        // inside the card's near-expiry window.
        clock.at = clock.at.plus(Duration.ofDays(340))
        assertTrue(shownCard().isNearlyExpire)
        val list = ViewModelProvider(host)[MemberCardListViewModel::class.java]
        // The expiry before renewal, kept as the string that LocalDate.parse reads at the end.
        val expiry = list.getCurrentExpireDate()

        // From the card list's renew link, Buy with the saved card opens the gateway's page over the renew screen,
        // which stays to take the page's answer and open the result.
        MemberCardActivity.start(host, hasMemberCard = true)
        // Robolectric only records the intent that start() issued from the host, so that intent is
        // built into a real activity and set up here.
        val cards = Robolectric.buildActivity(MemberCardActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { cards.findViewById<View>(R.id.tvMemberCardListRenew)?.isShown == true }
        cards.findViewById<View>(R.id.tvMemberCardListRenew).performClick()
        waitFor { cards.findViewById<View>(R.id.tvSelectPaymentCardNumber)?.isShown == true }
        cards.findViewById<View>(R.id.btMemberCardRenewBuy).performClick()
        // Buying starts the gateway's authorizing activity; the test waits until that intent is
        // recorded.
        waitFor { shadowOf(cards).peekNextStartedActivity() != null }
        val authorizing = shadowOf(cards).nextStartedActivity
        assertEquals(AuthorizingPaymentActivity::class.java.name, authorizing.component?.className)
        // The renew screen has to stay open to receive the authorizing activity's result.
        assertFalse("the renew screen closed", cards.isFinishing)
        val returned = payOnTheGatewayPage(authorizing.getStringExtra("AuthorizingPaymentURLVerifier.authorizedURL")!!)
        // The returned URL is delivered as the result extra of the authorizing intent, in the form
        // that activity returns it.
        shadowOf(cards).receiveResult(authorizing, Activity.RESULT_OK, Intent().putExtra("AuthorizingPaymentURLVerifier.returnedURL", returned))
        // Success is seen when the nav host reaches the success result fragment.
        waitFor { cards.findNavController(R.id.fMemberCardNavHost).currentDestination?.id == R.id.successResultFragment }
        // Reloads the list on the shared view model, so the expiry read below is the renewed one.
        shownCard()
        // Renewal must add exactly 12 months to the earlier expiry.
        assertEquals(java.time.LocalDate.parse(expiry).plusMonths(12).toString(), list.getCurrentExpireDate())
    }
}
