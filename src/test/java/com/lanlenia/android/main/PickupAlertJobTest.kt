package com.lanlenia.android.main

import android.content.Intent
import android.location.Location
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapViewModel
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.splashscreen.SplashScreenViewModel
import com.lanlenia.android.splashscreen.SplashScreenViewModelKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 59: near the store chosen for pick-up, the main screen raises the configured pick-up alert. */
@RunWith(RobolectricTestRunner::class)
class PickupAlertJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    private fun at(latitude: Double, longitude: Double) = Location("gps").apply { this.latitude = latitude; this.longitude = longitude }

    @Test
    fun theAlertShowsNearTheChosenStoreOnly() {
        // The launch stores the server's config: the alert is on, within 500 metres.
        val splash = app.components.viewModelOf<SplashScreenViewModel>(SplashScreenViewModelKey.getViewModelKey())
        splash.handleIntent(Intent(Intent.ACTION_MAIN))
        var started = false
        splash.onboardingNavigation.observeForever { started = true }
        app.waitFor { started }

        val map = app.components.viewModel<LocationMapViewModel>()
        app.waitFor { map.allStores.value != null }
        map.filterStores("ari")
        map.saveSelectedStore(map.filteredStores.value!!.single())

        val main = app.components.viewModelOf<MainViewModel>(MainViewModelKeyProvider.getViewModelKey())
        main.loadPickupMessage()
        main.setLocation(at(13.7262, 100.5671))
        assertNull(main.pickupAlertLiveData.value)

        main.setLocation(at(13.7800, 100.5446))
        assertEquals("Ari", main.pickupAlertLiveData.value!!.name)
        main.updatePickupAlertMessage()
        assertEquals("Almost there" to "Your pizza is ready at the store", main.pickupMessageLiveData.value)
    }
}
