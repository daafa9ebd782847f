package com.lanlenia.android.common.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.minor.pizzacompany.R

/**
 * Base of the app's screens: the layout's toolbar becomes the action bar, and its up button goes
 * back the way the back key does, so a screen's own back handling runs for both.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Sets the layout's toolbar as the action bar, with the up button shown. */
    fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setupStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    /** Reports this screen's view to analytics under the screen's class name. */
    fun autoStartFirebaseAnalyticsTrackScreen() {
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.simpleName))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
