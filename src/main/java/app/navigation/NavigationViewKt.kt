@file:JvmName("NavigationViewKt")

package app.navigation

import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView

internal fun BottomNavigationView.selectItem(@IdRes tab: Int) {
    setSelectedItemId(tab)
}
