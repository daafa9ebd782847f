/*
 * Activity extensions that apply paired enter and exit animations to the next activity switch.
 * overridePendingTransition affects the transition that is pending, so these helpers are called
 * right after startActivity or finish.
 */
package app.ui.extensions

import android.app.Activity
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.minor.pizzacompany.R

fun AppCompatActivity.enableActivityTransitions() {
   // Window features must be requested before the content view is set, or the request fails.
   requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
}

fun Activity.slideOutDown() {
    overrideTransition(R.anim.slide_out_down_enter,R.anim.slide_out_down_exit)
}
fun Activity.slideIn() {
   overridePendingTransition( R.anim.slide_in_enter, R.anim.slide_in_exit)
}
fun Activity.slideOut() {
   overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
}
fun Activity.slideInUp() {
    overrideTransition(R.anim.slide_in_up_enter,R.anim.slide_in_up_exit)
}
fun Activity.overrideTransition(resEnter : Int, resOut: Int) {
overridePendingTransition(resEnter, resOut)
}
