package com.lanlenia.android.splashscreen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import org.junit.After
import org.junit.Assert.assertEquals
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

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aFirstLaunchGoesFromTheSplashToOnboarding() {
        assertEquals(listOf(SPLASH, ONBOARDING), start())
    }

    @Test
    fun aSignedInMemberPastOnboardingGoesToTheMainScreen() {
        app.signIn()
        app.components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        assertEquals(listOf(SPLASH, MAIN), start())
    }

    /** Launches the launcher and follows the screens it opens; gives their class names in order. */
    private fun start(): List<String> {
        val context = RuntimeEnvironment.getApplication()
        var next: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val screens = mutableListOf<String>()
        while (next != null && screens.size < 5) {
            val name = next.component!!.className
            screens += name
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(name) as Class<out Activity> }.getOrNull()
            if (type == null) {
                println("\n== $name: not in the build yet")
                next = if (name == SPLASH) splashViewModelsChoice() else null
                continue
            }
            val activity = Robolectric.buildActivity(type, next).setup().get()
            // Until it opens the next screen, or for two seconds while its content loads.
            val until = System.currentTimeMillis() + 2000
            app.waitFor { shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > until }
            println("\n== $name")
            printView(activity.window.decorView, "")
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
                println("-- dialog")
                printView(it.window!!.decorView, "")
            }
            next = shadowOf(activity).nextStartedActivity
        }
        return screens
    }

    /** Until the launcher is in the build: the screen its view model sends the user to. */
    private fun splashViewModelsChoice(): Intent? {
        val splash = app.components.viewModelOf<SplashScreenViewModel>(SplashScreenViewModelKey.getViewModelKey())
        splash.handleIntent(Intent(Intent.ACTION_MAIN))
        var choice: String? = null
        splash.onboardingNavigation.observeForever { choice = ONBOARDING }
        splash.mainNavigation.observeForever { choice = MAIN }
        app.waitFor { choice != null || splash.forceUpdateEvent.value != null }
        println("   its view model chose ${choice ?: "the update notice"}")
        return choice?.let { Intent().setClassName(RuntimeEnvironment.getApplication(), it) }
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
