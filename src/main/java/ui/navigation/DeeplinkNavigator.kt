package ui.navigation

import android.app.Activity

import app.action.NavigateToMemberCardLink
import app.action.ResetState
import app.action.ShowLoading
import app.action.ShowSplash

import com.lanlenia.android.main.MainViewModel
import com.lanlenia.android.menu.MenuViewModel

/**
 * Every call does nothing until attach has supplied the view models.
 */
class DeeplinkNavigator : MenuNavigator {

    private var activity: Activity? = null
    private var mainViewModel: MainViewModel? = null
    private var menuViewModel: MenuViewModel? = null

    fun attach(activity: Activity, mainViewModel: MainViewModel, menuViewModel: MenuViewModel) {
        this.activity = activity
        this.mainViewModel = mainViewModel
        this.menuViewModel = menuViewModel
    }

    /**
     * Stores the route first, then dispatches ShowLoading; a null route is passed on as is.
     */
    override fun navigateToMyCoupons(deepLinkRoute: String?) {
        menuViewModel?.let {
            it.setDeepLinkRoute(deepLinkRoute)

            it.navigate(ShowLoading)
        }
    }

    /**
     * code and isDeeplink are ignored; this only dispatches ShowSplash.
     */
    override fun navigateToRegisterLoyalty(code: Int, isDeeplink: Boolean) {
        menuViewModel?.let {
            it.navigate(ShowSplash)
        }
    }

    fun openPizzaClub() {
        menuViewModel?.let {
            it.setDeepLinkRoute("DEEPLINK_THE_PIZZA_CLUB_FLOW")

            it.navigate(ResetState)
        }

    }

    /**
     * Card number and expiry are passed to the link action as given.
     */
    fun linkPizzaClubCard(cardNumber: String, expiryDate: String) {
        menuViewModel?.let {
            it.setDeepLinkRoute("DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW")

            it.navigate(NavigateToMemberCardLink(cardNumber, expiryDate))
        }

    }
}
