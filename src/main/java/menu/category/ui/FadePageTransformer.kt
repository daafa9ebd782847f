/*
 * Makes pages fade in and out in place of sliding sideways.
 */
package menu.category.ui

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Fade transformer used for category's switching.
 */

class FadePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Offsets the pager's own shift so that pages stack. At position 0.5 on a 1000px page,
        // translationX is -500.
        page.translationX = page.width * -position

        if (position <= -1.0f || position >= 1.0f) {
            page.alpha = 0.0f

        } else if (position == 0.0f) {
            page.alpha = 1.0f

        } else {
            // At a partial offset alpha goes down in a straight line, so position -0.25 gives
            // 0.75.
            page.alpha = 1.0f - Math.abs(position)

        }
    }
}
