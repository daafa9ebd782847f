/*
 * Runs the program from its launcher under Robolectric and checks where each start path ends. A
 * new user goes through onboarding either granting or denying permissions, a signed-in member goes
 * straight to the main screen, and a forced update stops at the splash. A lifecycle callback
 * registered before each test records every activity created and prints each one as it pauses. The
 * helpers answer permission prompts by hand, assert the list of screens opened and the main
 * screen's home tab, and print view trees recursively.
 */
package com.lanlenia.android.splashscreen

import android.Manifest
import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding2.IntroBinding
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuFragment
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start in its host (the README's start command runs this class alone): Robolectric
 * launches the manifest's launcher against the stand-in backend and follows each screen that it
 * opens, printing the screen's views (class, id name, text) and any dialog it shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    /**
     * Not signed in here; only the signed-in test calls signIn, so the other tests start as a new
     * user.
     */
    private val app = SignedInMember()
    private val screens = Screens(app)
    /**
     * Every activity created during the test, in order; shown() turns it into class names for the
     * assertions.
     */
    private val opened = mutableListOf<Activity>()

    /** Keeps each screen that the program opens, and prints it as the user leaves it. */
    @Before
    fun followEachScreen() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
        // Adding on creation keeps screens that finish later, so the list holds the whole path
        // taken.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened += activity }
        // A screen pauses as the user leaves it, so each one is printed as it was last seen.
        override fun onActivityPaused(activity: Activity) = print(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aNewUserGrantingNotificationsAndLocationGoesThroughOnboardingToTheMainScreen() = firstLaunch(granted = true)

    @Test
    fun aNewUserDenyingNotificationsAndLocationGoesThroughOnboardingToTheMainScreen() = firstLaunch(granted = false)

    @Test
    fun aSignedInMemberPastOnboardingGoesToTheMainScreenOnItsFirstTab() {
        app.signIn()
        app.pastOnboarding()
        screens.launch()
        // With onboarding done, only the splash and main screens are created.
        assertOnTheHomeTab(SPLASH, MAIN)
    }

    @Test
    fun aRequiredNewerVersionStopsAtTheSplashsUpdateNotice() {
        // Both values are set before launch; with them, the splash stops at the update dialog, as
        // the assertions below check.
        app.backend.setConfig("forceUpdateEnabled", "1")
        app.backend.setConfig("appVersion", "41200")
        screens.launch()
        screens.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Only the splash has been created, so the start went no further.
        assertEquals(listOf(SPLASH), shown())
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please update the app", notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        screens.tap(notice.getButton(DialogInterface.BUTTON_POSITIVE))
        // The positive button sends exactly one intent out of the app, to the store page for the
        // package.
        assertEquals("market://details?id=com.minor.pizzacompany", screens.outside.single().dataString)
    }

    /** Onboarding asks for notifications as it opens and for the location on its second page; either answer ends it. */
    private fun firstLaunch(granted: Boolean) {
        // With onboarding not done, the screen that launch hands back must be onboarding.
        val onboarding = screens.launch()
        assertEquals(ONBOARDING, onboarding.javaClass.name)
        answer(onboarding, Manifest.permission.POST_NOTIFICATIONS, granted)
        if (!granted) {
            // Denied, the notifications' rationale shows; "No" leaves them off.
            screens.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        }
        // The intro page's button, then the location page's.
        val intro = (onboarding as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        // Reaches the intro page's button through the view's IntroBinding.
        screens.tap(DataBindingUtil.findBinding<IntroBinding>(intro)!!.actionButton)
        screens.tap(R.id.btOnBoardingLocationAllow)
        answer(onboarding, Manifest.permission.ACCESS_FINE_LOCATION, granted)
        // Three screens in order; main follows onboarding whichever answer was given.
        assertOnTheHomeTab(SPLASH, ONBOARDING, MAIN)
    }

    /** The system's prompt for [permission], which the screen asked for alone, answered. */
    private fun answer(screen: Activity, permission: String, granted: Boolean) {
        // Robolectric records the request instead of showing a prompt, and its permissions and
        // request code are read back here.
        val request = shadowOf(screen).lastRequestedPermission
        // Exactly one permission, the expected one, must have been asked for.
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        val system = shadowOf(RuntimeEnvironment.getApplication())
        // Sets the system's permission state to match the answer, so the screen's later checks
        // agree with the result delivered next.
        if (granted) system.grantPermissions(permission) else system.denyPermissions(permission)
        // Delivers the result by hand, with one result for the single permission. settle() then
        // runs whatever the screen does next.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        screens.settle()
    }

    private fun assertOnTheHomeTab(vararg expected: String) {
        // Gets the main screen so its tab and fragment can be checked.
        val main = screens.on<MainActivity>()
        assertEquals(expected.toList(), shown())
        assertEquals(R.id.navigation_home, main.binding.bottomNavigationView.selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is MenuFragment)
    }

    /** Prints the screen on top; gives the class names of the screens opened, in order. */
    private fun shown(): List<String> {
        // Printed here because the top screen has not paused, so the callback has not printed it
        // yet.
        print(screens.top)
        return opened.map { it.javaClass.name }
    }

    private fun print(screen: Activity) {
        println("\n== ${screen.javaClass.name}")
        printView(screen.window.decorView, "")
        // Only dialogs still showing and owned by this screen are printed under it.
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity === screen }.forEach {
            println("-- dialog")
            printView(it.window!!.decorView, "")
        }
    }

    private fun printView(view: View, indent: String) {
        // Gone or invisible views, and all their children, are left out.
        if (view.visibility != View.VISIBLE) return
        // If the resources cannot name an id, no id is printed and the print still goes on.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // A TextView shows its text, or its hint when the text is empty; if both are empty,
        // nothing is quoted.
        val text = (view as? TextView)?.let { it.text.ifEmpty { it.hint } }?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Each level of children is indented two spaces more than its parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
    }

    /**
     * Compared with the class names recorded in opened.
     */
    private companion object {
        const val SPLASH = "com.lanlenia.android.splashscreen.SplashActivity"
        const val ONBOARDING = "com.lanlenia.android.onboarding.OnBoardingActivity"
        const val MAIN = "com.lanlenia.android.main.MainActivity"
    }
}
