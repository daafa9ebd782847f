/*
 * Turns off shifting mode for every item of a BottomNavigationView by reaching into its first
 * child, which must be a BottomNavigationMenuView. If that child has another type, nothing
 * changes, and children that are not BottomNavigationItemView are skipped.
 */
package app.textutil

import android.annotation.SuppressLint
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * setShifting is a restricted API, hence the lint suppression.
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableShifting() {

    getChildAt(0).let { childAt ->

        if (childAt is BottomNavigationMenuView) {

            (0 until childAt.childCount).forEach { index ->

                val child = childAt.getChildAt(index)

                if (child is BottomNavigationItemView) {
                    child.setShifting(false)
                }
            }
        }
    }
}
