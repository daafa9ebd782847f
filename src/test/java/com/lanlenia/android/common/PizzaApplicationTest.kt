package com.lanlenia.android.common

import androidx.activity.ComponentActivity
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
        assertTrue(EntryPoints.get(application, PizzaApplicationInjector::class.java) is AppComponents)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val activityComponent = ActivityComponentManager(activity).generatedComponent()
        assertNotNull(EntryPoints.get(activityComponent, DefaultViewModelFactories.ActivityEntryPoint::class.java))
    }
}
