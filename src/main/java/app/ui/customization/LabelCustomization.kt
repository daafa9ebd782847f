/*
 * Styles label TextViews with the heading settings only.
 */
package app.ui.customization

import android.widget.TextView

data class LabelCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val headingTextColor: String? = null,
    val headingTextFontName: String? = null,
    val headingTextFontSize: Int = 0
) : Customization {

    /**
     * Each heading value is applied separately. A null color or font leaves that property of the
     * view as it is.
     */
    private fun applyHeading(view: TextView, useDefaultTextSize: Boolean) {
        if (headingTextColor != null) view.applyTextColor(headingTextColor)
        if (headingTextFontName != null) view.applyTypeface(headingTextFontName)
        // When useDefaultTextSize is true, the heading size is skipped. Otherwise a size of 0 or
        // less is still ignored by applyTextSize.
        if (!useDefaultTextSize) view.applyTextSize(headingTextFontSize)
    }

    fun applyToViews(textViews: Array<TextView>, useDefaultTextSize: Boolean = false) {
        for (view in textViews) {
            applyHeading(view, useDefaultTextSize)
        }
    }
}
