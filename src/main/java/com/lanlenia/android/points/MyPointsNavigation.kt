/*
 * Supplies the navigation from the my-points screen to the earn-point screen as an action-only
 * direction that carries no arguments.
 */
package com.lanlenia.android.points

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class MyPointsNavigation {
    companion object {
        fun earnPointAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myPointsFragment_to_earnPointFragment)
    }
}
