/*
 * Checks that the app's application object starts with its dependency graph and gives each
 * activity one that holds the view model factory entry point. A second test makes analytics,
 * messaging and crash log calls, which pass as long as none of them throws.
 */
package com.lanlenia.android.common

import androidx.activity.ComponentActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.lanlenia.android.common.thirdparty.CrashLogger
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PizzaApplicationTest {

    @Test
    fun startsWithItsComponentAndHandsActivitiesTheirs() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is PizzaApplication)
        // The application's injector entry point is the AppComponents graph.
        assertTrue(EntryPoints.get(application, PizzaApplicationInjector::class.java) is AppComponents)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // A bare ComponentActivity is used, so only the graph the application hands to activities
        // is checked, not any screen of the app.
        val activityComponent = ActivityComponentManager(activity).generatedComponent()
        assertNotNull(EntryPoints.get(activityComponent, DefaultViewModelFactories.ActivityEntryPoint::class.java))
    }

    @Test
    fun startsFirebaseForTheAnalyticsMessagingAndCrashLogCalls() {
        val components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
        // These three calls have no assertions of their own beyond the messaging instance being
        // non-null.
        components.ecommerceAnalytics().trackCouponListView(1, "My coupons")
        assertNotNull(FirebaseMessaging.getInstance())
        CrashLogger.logMessage("started")
    }
}
