package app.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * Calls after when the animation ends. Setting this listener replaces any listener set earlier on
 * the animator.
 */
fun ViewPropertyAnimator.setEndAction(after: (Animator) -> Unit) = setListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        after(animation)
    }
})
