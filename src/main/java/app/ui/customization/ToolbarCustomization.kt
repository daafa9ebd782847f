/*
 * Applies text styling to the action bar title and to a menu item's title by wrapping the text in
 * spans, and sets the action bar background. The action bar uses font, size and color; the menu
 * item uses only font and color.
 */
package app.ui.customization

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.appcompat.app.ActionBar

data class ToolbarCustomization(
    override val textFontName: String? = null,
    override val textFontColor: String? = null,
    override val textFontSize: Int = 0,
    val backgroundColor: String? = null,
    val headerText: String? = null,
    val buttonText: String? = null
) : Customization {

    fun applyToActionBar(actionBar: ActionBar) {
        // headerText replaces the current title; when it is null, the action bar's existing title
        // is restyled instead.
        val title = headerText ?: actionBar.title.toString()
        val typeface = textFontName?.loadTypeface(actionBar.themedContext.assets)

        val spannableStr = SpannableStringBuilder(title)
        // Apply typeface
        typeface?.let {
            // Every span covers the whole title, from 0 to title.length.
            spannableStr.setSpan(TypefaceSpan(it), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Apply size
        if (this.textFontSize > 0) {
            spannableStr.setSpan(
                AbsoluteSizeSpan(this.textFontSize, true), 0, title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Apply font color
        this.textFontColor?.parseColor()?.let {
            spannableStr.setSpan(ForegroundColorSpan(it), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Set the title for the toolbar to apply
        actionBar.setTitle(spannableStr)

        // The background is handled separately from the title. A missing or invalid color leaves
        // the current background in place.
        backgroundColor?.parseColor()?.let {
            actionBar.setBackgroundDrawable(ColorDrawable(it))
        }
    }

    /**
     * No size span is added here, so textFontSize has no effect on the menu item.
     */
    fun applyToMenu(context: Context, menu: MenuItem) {
        val title = buttonText ?: menu.title
        val spannableStr = SpannableStringBuilder(title)
        textFontName?.let {
            val typeface = it.loadTypeface(context.assets)
            typeface?.let {
                // Uses spannableStr.length because title here is the button text or the menu
                // item's own title, not a String.
                spannableStr.setSpan(TypefaceSpan(it), 0, spannableStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        textFontColor?.parseColor()?.let {
            spannableStr.setSpan(ForegroundColorSpan(it), 0, spannableStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        menu.title = spannableStr
    }
}
