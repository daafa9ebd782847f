package animation

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Gives the position a fraction of the way from one point to another. */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng

    /** A straight line in latitude and longitude. */
    class Linear : LatLngInterpolator {
        override fun interpolate(fraction: Float, from: LatLng, to: LatLng) = LatLng(
            (to.latitude - from.latitude) * fraction + from.latitude,
            (to.longitude - from.longitude) * fraction + from.longitude
        )
    }
}

/** Moves the marker from where it stands to [target] over [durationMillis], along [interpolator]. */
fun Marker.animatePosition(target: LatLng, interpolator: LatLngInterpolator, durationMillis: Int) {
    val start = position
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMillis.toLong()
        addUpdateListener { position = interpolator.interpolate(it.animatedFraction, start, target) }
        start()
    }
}
