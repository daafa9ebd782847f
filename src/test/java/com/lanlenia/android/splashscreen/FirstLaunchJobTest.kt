package com.lanlenia.android.splashscreen

import android.content.Intent
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the first launch loads the config and categories and goes on to onboarding, unless the server forces an update. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    private fun launch(): SplashScreenViewModel =
        app.components.viewModelOf<SplashScreenViewModel>(SplashScreenViewModelKey.getViewModelKey()).apply {
            handleIntent(Intent(Intent.ACTION_MAIN))
        }

    @Test
    fun firstLaunchGoesToOnboarding() {
        val splash = launch()
        var onboarding = false
        splash.onboardingNavigation.observeForever { onboarding = true }
        app.waitFor { onboarding }
        assertNull(splash.mainNavigation.value)
    }

    @Test
    fun aNewerRequiredVersionStopsAtTheUpdateNotice() {
        app.backend.setConfig("forceUpdateEnabled", "1")
        app.backend.setConfig("appVersion", "41200")
        val splash = launch()
        app.waitFor { splash.forceUpdateEvent.value != null }
        assertEquals("market://details?id=com.minor.pizzacompany", splash.forceUpdateEvent.value!!.appStoreUrl)
        assertEquals("Please update the app", splash.forceUpdateEvent.value!!.forceUpdateMessage)
        assertNull(splash.onboardingNavigation.value)
        assertNotNull(splash.forceUpdateEvent.value)
    }
}
