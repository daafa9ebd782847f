package app.extensions

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.minor.pizzacompany.R

/**
 * Sets the end drawable of the input field using the provided icon
 *
 * @param iconRes Resource ID of the icon to be set as end drawable
 */
internal fun TextInputLayout.setEndDrawable(@DrawableRes iconRes: Int) {
    // Start, top and bottom slots are reset to null; if no drawable is found, nothing changes.
    ContextCompat.getDrawable(context, iconRes)?.let { drawable ->
        this.editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}

/**
 * Checks if the input field is empty and updates the UI accordingly
 *
 * @param errorIconRes Optional resource ID of the error icon to display when field is empty
 * @param showDefaultIcon Whether to show the default error icon when errorIconRes is not provided
 * @return true if the field is empty, false otherwise
 */
internal fun TextInputLayout.applyEmptyState(
    @DrawableRes errorIconRes: Int? = null,
    showDefaultIcon: Boolean = false
): Boolean {
    // A missing editText counts as empty.
    val isEmpty = this.editText?.text.isNullOrEmpty()
    // An empty field gets an icon only if one is requested; a custom icon wins over the default.
    if (isEmpty && (errorIconRes != null || showDefaultIcon)) {
        if (errorIconRes != null) {
            showErrorIcon(errorIconRes)
        } else {
            showErrorIcon()
        }
    } else if (!isEmpty && (errorIconRes != null || showDefaultIcon)) {
        clearEndDrawable()
    }
    return isEmpty
}

/**
 * Clears the end drawable from the input field
 */
internal fun TextInputLayout.clearEndDrawable() {
    // Clears all four compound drawables, not just the end one.
    this.editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

/**
 * Shows the error icon (default or custom)
 *
 * @param iconRes Optional custom error icon resource ID, uses default if not provided
 */
internal fun TextInputLayout.showErrorIcon(
    @DrawableRes iconRes: Int = R.drawable.ic_error_outline
) {
    setEndDrawable(iconRes)
}
