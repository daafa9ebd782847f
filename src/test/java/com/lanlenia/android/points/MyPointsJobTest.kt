package com.lanlenia.android.points

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.CartStoreProvider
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

/** The points screen as the program starts it: the member's points and the tier pages' benefits. */
@RunWith(RobolectricTestRunner::class)
class MyPointsJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).texts() }

    private fun startScreen() = Robolectric.buildActivity(MyPointsActivity::class.java).setup().get().also { screen ->
        member.waitFor { screen.findViewById<TextView>(R.id.tvLoyaltyCardPoints)?.text?.isNotEmpty() == true }
    }

    @Test
    fun theScreenShowsTheMembersPoints() {
        val screen = startScreen()
        assertEquals("500", screen.findViewById<TextView>(R.id.tvLoyaltyCardPoints).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clLoyaltyCard).visibility)
    }

    @Test
    fun theTierPagesShowTheTierBenefits() {
        CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
            .setPizzaConfig(member.components.pizzaApi().getConfigs().execute().body())
        val screen = startScreen()
        val page = screen.findViewById<RecyclerView>(R.id.rvCyveTia)
        member.waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        page.measure(0, 0); page.layout(0, 0, 1000, 2000)
        assertEquals(screen.getString(R.string.label_green_tier_desc), screen.findViewById<TextView>(R.id.tvCyveTiaDesc).text.toString())
        assertTrue(page.texts().contains("Welcome points"))
    }
}
