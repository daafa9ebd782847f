package com.lanlenia.android.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.menu.MenuFragment
import com.minor.pizzacompany.R
import message.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Once a pick-up store is chosen on the map while the device is near it, the main screen shows the pick-up
 * alert that the server's config describes.
 */
@RunWith(RobolectricTestRunner::class)
class PickupAlertJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    private fun alert() = screens.on<MainActivity>().supportFragmentManager.fragments.filterIsInstance<MessageDialog>().singleOrNull()

    @Test
    fun theAlertShowsNearTheChosenStore() {
        // The member has a home address and has let the app read the device's location: its last fix is by the Ari store.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7800; longitude = 100.5446; time = System.currentTimeMillis() })
        app.saveHomeAddress()
        app.pastOnboarding()
        screens.launch()
        assertNull(alert())

        val menu = screens.on<MainActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container) as MenuFragment
        screens.tap(menu.binding.descriptionBox.negativeButton)
        screens.tap(menu.binding.descriptionBox.messageText)
        screens.tap("Ari")
        screens.settle { screens.top.findViewById<View>(R.id.selectBranchButton).isShown }
        screens.tap(R.id.selectBranchButton)
        screens.settle { alert() != null }
        val dialog = alert()!!.dialog as AlertDialog
        assertEquals("Your pizza is ready at the store", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
