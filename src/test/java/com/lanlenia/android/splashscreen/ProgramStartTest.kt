package com.lanlenia.android.splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuFragment
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start in its host (the README's start command runs this class alone): Robolectric
 * launches the manifest's launcher against the stand-in backend and follows each screen that it
 * opens, printing the screen's views (class, id name, text) and any dialog it shows. Job 1's test.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    private val app = SignedInMember()
    private val shown = mutableListOf<Activity>()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aFirstLaunchGoesFromTheSplashToOnboarding() {
        assertEquals(listOf(SPLASH, ONBOARDING), start())
    }

    @Test
    fun aSignedInMemberPastOnboardingGoesToTheMainScreenOnItsFirstTab() {
        app.signIn()
        app.components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        assertEquals(listOf(SPLASH, MAIN), start())
        val main = shown.last() as MainActivity
        assertEquals(R.id.navigation_home, main.binding.bottomNavigationView.selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is MenuFragment)
    }

    /** Launches the launcher and follows the screens it opens; gives their class names in order. */
    private fun start(): List<String> {
        val context = RuntimeEnvironment.getApplication()
        var next = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Only the program's own screens are followed (an intent without a component goes to the system).
        while (next?.component != null && shown.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            shown += activity
            // Until it opens the next screen, or for two seconds while its content loads.
            val until = System.currentTimeMillis() + 2000
            app.waitFor { shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > until }
            println("\n== ${type.name}")
            printView(activity.window.decorView, "")
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
                println("-- dialog")
                printView(it.window!!.decorView, "")
            }
            next = shadowOf(activity).nextStartedActivity
        }
        return shown.map { it.javaClass.name }
    }

    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.let { it.text.ifEmpty { it.hint } }?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
    }

    private companion object {
        const val SPLASH = "com.lanlenia.android.splashscreen.SplashActivity"
        const val ONBOARDING = "com.lanlenia.android.onboarding.OnBoardingActivity"
        const val MAIN = "com.lanlenia.android.main.MainActivity"
    }
}
