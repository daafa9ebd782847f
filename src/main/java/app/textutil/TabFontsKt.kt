/*
 * After the next layout pass, each TextView that is a direct child of a tab view under the
 * TabLayout's first child gets the font chosen by fontIndex and subpixel text rendering.
 */
package app.textutil

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ext.doOnNextLayout
import com.google.android.material.tabs.TabLayout

fun TabLayout.applyTabFonts(fontIndex: Int) {
    doOnNextLayout {
        val root = getChildAt(0) as ViewGroup
        (0 until root.childCount).forEach { index ->
            val tab = root.getChildAt(index) as ViewGroup
            (0 until tab.childCount).map { tab.getChildAt(it) }
                .mapNotNull { it as? TextView }
                .forEach {
                    context.assets.applyFontToView(it, fontIndex)
                    it.paintFlags = it.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
                }
        }
    }
}
