/*
 * Animates one layout dimension of a view toward a target size, writing an interpolated value each
 * frame and requesting a new layout.
 */
package app.ui.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    private val targetDimension: Int,
    private val view: View,
    private val type: Dimension,
    duration: Long
) : Animation() {
    private val startDimension: Int = if (type == Dimension.WIDTH) view.layoutParams.width
    else view.layoutParams.height

    init {
        setDuration(duration)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear step from the captured start: start 100, target 300, time 0.5 gives 200, and
        // toInt truncates fractional pixels.
        val newDimension = startDimension + ((targetDimension - startDimension) * interpolatedTime).toInt()
        when (type) {
            Dimension.WIDTH -> view.layoutParams.width = newDimension
            Dimension.HEIGHT -> view.layoutParams.height = newDimension
        }
        view.requestLayout()
    }

    enum class Dimension {
        WIDTH, HEIGHT
    }
}
