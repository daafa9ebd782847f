@file:JvmName("NavigationViewKt")

package app.navigation

import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView

internal fun BottomNavigationView.selectItem(@IdRes tab: Int) {
    // The binding hands the bar's menu resource here: the bar shows that menu's items.
    menu.clear()
    inflateMenu(tab)
}
