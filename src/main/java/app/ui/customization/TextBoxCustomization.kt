/*
 * Holds border, corner and text settings for an input box and writes them onto a BorderedEditText.
 * Unset or unparseable strings leave the box's current value.
 */
package app.ui.customization

import co.solvilix.android.threeds.customization.BorderedEditText

data class TextBoxCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val borderWidth: Int = 0,
    val borderColor: String? = null,
    val cornerRadius: Int = 0
) : Customization {

    fun apply(textBox: BorderedEditText) {
        borderColor?.parseColor()?.let {
            textBox.setStrokeColor(it)
        }
        textBox.setStrokeWidth(borderWidth)
        textBox.setCornerRadius(cornerRadius)
        // Loads the font here instead of calling applyTypeface, so that a font that fails to load
        // is skipped rather than passed on as null.
        val typeface = this.textFontName?.loadTypeface(textBox.context.assets)
        if (typeface != null) textBox.typeface = typeface
        this.textFontColor?.parseColor()?.let {
            textBox.setTextColor(it)
        }
        // The default size of 0 is ignored by applyTextSize.
        textBox.applyTextSize(this.textFontSize)
    }
}
