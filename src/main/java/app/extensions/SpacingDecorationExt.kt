package app.extensions

import androidx.recyclerview.widget.RecyclerView
import app.menu.ItemSpacingDecoration

/**
 * Gives every item of the list the app's uniform list-item margins.
 */
fun RecyclerView.addSpacingDecoration() = addItemDecoration(ItemSpacingDecoration(context))
