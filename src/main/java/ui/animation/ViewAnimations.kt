package ui.animation

import android.view.View
import android.view.animation.AnimationUtils
import com.minor.pizzacompany.R

/**
 * Plays the shake animation on this view when [isError] is true.
 */
fun View.startShakeAnimation(isError: Boolean) {
    // When false, nothing happens, and an already running shake is left as is.
    if (isError) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
    }
}
