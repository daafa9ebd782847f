package app.ui.ext

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [condition] holds and takes it out of the layout otherwise. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
