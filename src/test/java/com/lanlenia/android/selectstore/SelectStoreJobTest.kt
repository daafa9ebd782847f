/*
 * Opens the store finder from the More tab, readies its map with MapDouble, picks Silom, and
 * checks the two intents that the detail's buttons send out of the app. screens.outside collects
 * those intents in order, so the last two are the directions and the share chooser.
 */
package com.lanlenia.android.selectstore

import android.content.Intent
import com.lanlenia.android.common.MapDouble
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Find a store from the More tab's row: the store list, a store's detail, its directions and share links. */
@RunWith(RobolectricTestRunner::class)
class SelectStoreJobTest {

    private val app = SignedInMember().signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aStoreIsFoundInTheListWithItsDirectionsAndShareLinks() {
        app.pastOnboarding()
        val screens = Screens(app)
        screens.launch()
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.findStoreView)
        val finder = screens.on<SelectStoreActivity>().supportFragmentManager.fragments.filterIsInstance<SelectStoreFragment>().single()
        // The map is readied on the finder fragment before any store is tapped.
        MapDouble.ready(finder)
        screens.tap("Silom")
        // Waits until the detail panel is expanded before its buttons are tapped.
        screens.settle { finder.isDetailExpanded() }
        screens.tap(R.id.getDirectionLayout)
        screens.tap(R.id.shareLocationLayout)
        // In tap order: directions first, then share.
        val (directions, share) = screens.outside.takeLast(2)
        assertTrue(directions.data.toString(), directions.data.toString().contains("13.7279,100.529"))
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose text is a maps link with the store's
        // coordinates.
        assertEquals("http://maps.google.com/?q=13.7279,100.529",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
