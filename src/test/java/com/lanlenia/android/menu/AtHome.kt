package com.lanlenia.android.menu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.lastClickTime
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.minor.pizzacompany.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The signed-in member with a saved home address, past onboarding, from the launcher to the home tab. */
fun SignedInMember.atHome(): Screens {
    saveHomeAddress()
    pastOnboarding()
    // The app keeps one last-tap time for all views, in a static that outlives a test, whose clock starts anew.
    View(RuntimeEnvironment.getApplication()).lastClickTime = 0
    return Screens(this).apply { launch() }
}

/** A tap a moment after the one before, as a user's comes: the app's rows and buttons ignore a second tap within half a second. */
fun Screens.tapLater(view: View): Activity {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return tap(view)
}

/** Once the screen on top has closed back to the home, the home's cart button opens the cart. */
fun Screens.cartFromHome(): Activity {
    settle { top is MainActivity }
    return tapLater(top.findViewById(R.id.cartFabButton))
}

fun View.list(id: Int): RecyclerView = findViewById(id)

fun Activity.list(id: Int): RecyclerView = window.decorView.list(id)

/** The texts of view [id] in the shown rows that have one. */
fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
