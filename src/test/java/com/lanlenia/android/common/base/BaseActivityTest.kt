/*
 * Checks that a screen built on BaseActivity shows the toolbar's up button. Selecting it goes
 * through the screen's own back handling, which finishes the screen.
 */
package com.lanlenia.android.common.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import com.minor.pizzacompany.R

@RunWith(RobolectricTestRunner::class)
// A plain application: the screens' base rules do not depend on the SDKs the app starts.
@Config(application = android.app.Application::class)
class BaseActivityTest {

    /** A screen with its own back handling, as the app's screens have. */
    class Screen : BaseActivity() {
        /**
         * Counts the calls to onBackPressed, so the test can tell that the up button went through
         * it.
         */
        var backPresses = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The toolbar with R.id.toolbar is the whole content view before setupToolbar is
            // called.
            setContentView(Toolbar(this).apply { id = R.id.toolbar })
            setupToolbar()
        }

        override fun onBackPressed() {
            backPresses++
            super.onBackPressed()
        }
    }

    @Test
    fun theToolbarsUpButtonGoesBackThroughTheScreensBackHandling() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        val up = RoboMenuItem(android.R.id.home)

        assertTrue(screen.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
        // android.R.id.home is the id of the up button's menu item.
        assertTrue(screen.onOptionsItemSelected(up))
        // Exactly one back press shows that the up item was passed once through onBackPressed.
        assertEquals(1, screen.backPresses)
        assertTrue(screen.isFinishing)
    }
}
