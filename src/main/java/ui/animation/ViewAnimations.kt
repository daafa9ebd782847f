package ui.animation

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.minor.pizzacompany.R

/**
 * Plays the shake animation on this view group when [isError] is true.
 */
fun ViewGroup.startShakeAnimation(isError: Boolean) {
    // When false, nothing happens, and an already running shake is left as is.
    if (isError) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
    }
}
