package app.share

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Base of the screens whose fragment holds its own toolbar.
 */
abstract class ShareBaseFragment(@LayoutRes layout: Int = 0) : Fragment(layout) {

    /** Makes the fragment's toolbar the host activity's action bar. */
    protected fun setupToolbar(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }
}
