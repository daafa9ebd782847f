/*
 * Holds optional text, background and corner settings for one button and writes them onto a
 * RoundedButton, skipping any font or color string that is null or fails to parse.
 */
package app.ui.customization

import co.solvilix.android.threeds.customization.RoundedButton

data class ButtonCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val backgroundColor: String? = null,
    val cornerRadius: Int = 0
) : Customization {

    fun apply(button: RoundedButton) {
        textFontName?.let {
            button.applyTypeface(it)
        }
        textFontColor?.let {
            button.applyTextColor(it)
        }
        // Runs unconditionally, but applyTextSize ignores sizes of 0 or less, so the default of 0
        // keeps the button's own size.
        button.applyTextSize(textFontSize)
        backgroundColor?.parseColor()?.let {
            button.setButtonBackgroundColor(it)
        }
        button.setCornerRadius(cornerRadius)
    }
}
