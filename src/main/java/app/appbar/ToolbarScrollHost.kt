/*
 * Ties a collapsing app bar to the host activity's chrome. adjustAnimation fades in the scroll
 * background and registers an offset listener on appBarLayout. On each offset change, the listener
 * first checks that hostActivity exists and is alive. It then treats the offset as expanded, fully
 * collapsed or in between. The two end states call updateStatusBar to recolour the status bar,
 * icon and title text, and switch the activity title between empty and toolbarTitle.
 */
package app.appbar

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.util.getColorOrBlack
import com.google.android.material.appbar.AppBarLayout
import app.utils.applyColorFilter
import com.minor.pizzacompany.R
import app.ui.ext.setEndAction
import app.ui.ext.fadeIn
import kotlin.math.abs

interface ToolbarScrollHost {
    val hostActivity: Activity?
    val appBarLayout: AppBarLayout?
    val toolbarTitle: String?

    /**
     * Fades in the scroll view background and keeps the status bar, the toolbar colours and the activity title
     * in step with the app bar's scroll offset.
     */
    fun adjustAnimation(dropShadowView: View?, scrollViewBackground: View?, toolbar: Toolbar? = null, discardAddAction: Boolean = false) {
        // The background starts hidden and fades to full opacity over 500 ms after a 300 ms delay;
        // the shadow's elevation stays zero until that fade ends.
        scrollViewBackground?.alpha = 0f
        dropShadowView?.elevation = 0f
        scrollViewBackground?.animate()
                ?.alpha(1f)
                ?.setDuration(500)
                ?.setStartDelay(300)
                ?.setEndAction {
                    dropShadowView?.fadeIn()
                }
                ?.start()
        appBarLayout?.run {
            // Each call adds another listener; none is removed here.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val activity = this@ToolbarScrollHost.hostActivity
                if (activity != null) {
                    // isActivityTransitionRunning exists only from API 26, so older devices check
                    // finishing and destroyed alone.
                    val isAlive = if (Build.VERSION.SDK_INT >= 26) {
                        !activity.isFinishing && !activity.isActivityTransitionRunning && !activity.isDestroyed
                    } else {
                        !activity.isFinishing && !activity.isDestroyed
                    }
                    if (isAlive) {
                        // Offset 0 is the fully expanded app bar.
                        if (verticalOffset == 0) {
                            updateStatusBar(activity, false, toolbar)
                            dropShadowView?.elevation = 4f
                            scrollViewBackground?.alpha = 1f
                            // a missing title counts as not empty
                            if (activity.title?.isEmpty() != true && !discardAddAction) {
                                activity.title = ""
                            }
                        } else if (abs(verticalOffset) >= totalScrollRange) {
                            updateStatusBar(activity, true, toolbar)
                            dropShadowView?.elevation = 0f
                            scrollViewBackground?.alpha = 0f
                            val hostTitle = this@ToolbarScrollHost.toolbarTitle
                            // Assigns only when the title differs, so repeated collapsed offsets
                            // leave it untouched.
                            if (activity.title != hostTitle) {
                                activity.title = hostTitle
                            }
                        } else {
                            // Partial scroll: offset -50 with a range of 200 gives alpha 0.25.
                            scrollViewBackground?.alpha = abs(verticalOffset / totalScrollRange.toFloat())
                        }
                    }
                }
            })
        }
    }

    /**
     * Collapsed uses the dark status bar colour with inverse foreground; expanded uses a
     * transparent status bar (0) with primary-dark foreground.
     */
    private fun updateStatusBar(activity: Activity, collapsed: Boolean, toolbar: Toolbar?) {
        val primaryDarkColor = activity.getColorOrBlack(R.attr.colorPrimaryDark)
        val primaryInverseColor = activity.getColorOrBlack(R.attr.colorPrimaryInverse)
        val statusBarColor = if (collapsed) primaryDarkColor else 0
        val foregroundColor = if (collapsed) primaryInverseColor else primaryDarkColor
        // Replaces every system UI flag, not only the light-status-bar one.
        activity.window.decorView.systemUiVisibility = if (collapsed) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        activity.window.statusBarColor = statusBarColor
        if (toolbar != null) {
            toolbar.navigationIcon?.let { navigationIcon ->
                navigationIcon.applyColorFilter(foregroundColor)

            }
            toolbar.setTitleTextColor(foregroundColor)
        }
    }
}
