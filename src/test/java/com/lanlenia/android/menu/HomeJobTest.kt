package com.lanlenia.android.menu

import android.content.Intent
import app.action.ShowPopup
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.splashscreen.SplashScreenViewModel
import com.lanlenia.android.splashscreen.SplashScreenViewModelKey
import com.lanlenia.android.coupons.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 17 and 57: the home screen finds the delivery address at the user's position, then its store's categories and banners. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun positionGivesTheAddressThenCategoriesAndBanners() {
        val home = app.components.viewModelOf<MenuViewModel>(MenuViewModel::class.java.name)
        home.updateUserLocation(13.7262, 100.5671)
        app.waitFor { home.getLocationEvents().value != null }
        assertEquals("1", home.getLocationEvents().value!!.storeId)

        // As the location observer does: banners first (it reads the store change), then categories.
        home.loadBanners()
        home.loadCategories()
        app.waitFor { home.getCategories().value != null && home.getBanners().value != null }
        assertEquals(listOf("Pizza", "Deals", "Appetizers", "Desserts", "Drinks", "Breakfast", "Desserts and drinks"), home.getCategories().value!!.map { it.name })
        assertEquals(2, home.getBannerCount())
    }

    @Test
    fun thePopUpShowsOnceTheAddressIsKnown() {
        // The launch stores the server's config, which turns the home pop-up on.
        val splash = app.components.viewModelOf<SplashScreenViewModel>(SplashScreenViewModelKey.getViewModelKey())
        splash.handleIntent(Intent(Intent.ACTION_MAIN))
        var started = false
        splash.onboardingNavigation.observeForever { started = true }
        app.waitFor { started }

        val home = app.components.viewModelOf<MenuViewModel>(MenuViewModel::class.java.name)
        home.updateUserLocation(13.7262, 100.5671)
        app.waitFor { home.getLocationEvents().value != null }
        home.getPopup()
        app.waitFor { home.getViewState().value is ShowPopup }
        assertEquals("Pizza of the month", (home.getViewState().value as ShowPopup).popup.title)
    }
}
