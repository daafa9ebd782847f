/*
 * Drives the points screen under Robolectric against the backend that SignedInMember starts,
 * reaching it in two ways: through the home screen's privilege card via Screens, and by building
 * MyPointsActivity directly in startScreen. The member signs in when the class is built, and the
 * backend stops after each test. The first test checks the balance, the incoming points and the
 * tier progress, then opens the earn-points code from the toolbar menu. The second test stores the
 * pizza config in the cart storage before the screen starts, then checks the tier pages.
 */
package com.lanlenia.android.points

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import app.di.CartStoreProvider
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.texts
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The points screen as the program starts it, with the member's points and the tier pages' benefits. */
@RunWith(RobolectricTestRunner::class)
class MyPointsJobTest {

    /**
     * Signs in at construction, before any test method runs; JUnit builds a new instance for each
     * test, so each test has its own signed-in member.
     */
    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    /**
     * Hands back the activity only after member.waitFor sees the points text filled, because the
     * balance is shown after setup returns. The ?. chain makes the check give false, not throw,
     * while the view or its text is missing.
     */
    private fun startScreen() = Robolectric.buildActivity(MyPointsActivity::class.java).setup().get().also { screen ->
        member.waitFor { screen.findViewById<TextView>(R.id.tvLoyaltyCardPoints)?.text?.isNotEmpty() == true }
    }

    @Test
    fun thePointsScreenShowsThePointsAndItsMenuOpensTheEarnPointsQrCode() {
        // a pick-up order under way: its 89 baht count for the tier, its 3 points are still to come
        member.placeOrder()
        // Marks onboarding as done, so launch goes to the main screen and the privilege card can
        // be tapped.
        member.pastOnboarding()
        val screens = Screens(member).apply { launch() }
        screens.tap(R.id.clMainMenuPrivilegeCardReward)
        val points = screens.on<MyPointsActivity>()
        screens.settle { points.findViewById<TextView>(R.id.tvLoyaltyCardPoints)?.text?.isNotEmpty() == true }
        assertEquals("500", points.findViewById<TextView>(R.id.tvLoyaltyCardPoints).text.toString())
        assertEquals(points.getString(R.string.label_incoming_points, "3"), points.findViewById<TextView>(R.id.tvLoyaltyCardIncomingPoints).text.toString())
        // The bar shows 89, the order's amount, not the 500 balance, so tier progress counts
        // spending rather than points.
        assertEquals(89, points.findViewById<LinearProgressIndicator>(R.id.lpiLoyaltyCard).progress)

        // The menu item uses an action view, so the tap goes to that view. The !! fails the test
        // if the item has no action view.
        screens.tap(points.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.earn_points_menu).actionView!!)
        screens.settle { points.findViewById<TextView>(R.id.tvEarnPointCode)?.text?.startsWith("EARN:") == true }
    }

    @Test
    fun theTierPagesShowTheTierBenefits() {
        // Fetches the config from the member's backend and stores it before startScreen, so the
        // screen finds it when it is created.
        CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
            .setPizzaConfig(member.components.pizzaApi().getConfigs().execute().body())
        val screen = startScreen()
        val page = screen.findViewById<RecyclerView>(R.id.rvCyveTia)
        member.waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        // Forces a measure and layout pass so the pages have child views before their texts are
        // read.
        page.measure(0, 0); page.layout(0, 0, 1000, 2000)
        assertEquals(screen.getString(R.string.label_green_tier_desc), screen.findViewById<TextView>(R.id.tvCyveTiaDesc).text.toString())
        assertTrue(page.texts().contains("Welcome points"))
    }
}
