/*
 * Restyles an AppCompat SearchView from theme attributes. The query EditText and the search-button
 * ImageView are looked up by their ids, then text appearance, colours or an icon tint are applied
 * to them.
 */
package app.extensions

import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.SearchView
import androidx.core.widget.TextViewCompat
import app.ui.util.getColorOrBlack
import app.ui.util.getResourceIdFromAttr
import com.facebook.login.R

fun SearchView.styleSearchText(@AttrRes textAppearanceRes: Int, @AttrRes textColorRes: Int) {
    val searchText = findViewById<EditText>(R.id.search_src_text)

    // The attribute is resolved to a style resource id first, because setTextAppearance takes a
    // resource and not an attribute.
    val textAppearance = context.getResourceIdFromAttr(textAppearanceRes)
    val textColor = context.getColorOrBlack(textColorRes)

    // The appearance is applied before setTextColor, so the attribute colour overrides any colour
    // that the appearance sets.
    TextViewCompat.setTextAppearance(searchText, textAppearance)
    searchText.setTextColor(textColor)
    // The hint uses the same colour as the typed text.
    searchText.setHintTextColor(textColor)
}

fun SearchView.tintSearchIcon(@AttrRes tintColorRes: Int) {
    val searchIcon = findViewById<ImageView>(R.id.search_button)

    val tintColor = context.getColorOrBlack(tintColorRes)
    // The tinted drawable is set back on the ImageView so the view shows the tinted icon.
    val icon = searchIcon.drawable
    icon.setTint(tintColor)
    searchIcon.setImageDrawable(icon)
}
