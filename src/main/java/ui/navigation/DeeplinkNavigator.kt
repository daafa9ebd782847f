package ui.navigation

import android.app.Activity

import app.action.NavigateToMemberCardLink
import app.action.OpenMemberCard
import app.action.OpenMyCoupons
import app.livedata.emit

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
     * Stores the route first, then asks for My Coupons behind the loyalty check; a null route is
     * passed on as is.
     */
    override fun navigateToMyCoupons(deepLinkRoute: String?) {
        menuViewModel?.let {
            it.setDeepLinkRoute(deepLinkRoute)

            it.getUserProfile(OpenMyCoupons)
        }
    }

    /**
     * code and isDeeplink are ignored; this only raises the loyalty programme event.
     */
    override fun navigateToRegisterLoyalty(code: Int, isDeeplink: Boolean) {
        menuViewModel?.let {
            it.openLoyaltyEvent.emit()
        }
    }

    fun openPizzaClub() {
        menuViewModel?.let {
            it.setDeepLinkRoute("DEEPLINK_THE_PIZZA_CLUB_FLOW")

            it.getUserProfile(OpenMemberCard)
        }

    }

    /**
     * Card number and expiry are passed to the link action as given.
     */
    fun linkPizzaClubCard(cardNumber: String, expiryDate: String) {
        menuViewModel?.let {
            it.setDeepLinkRoute("DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW")

            it.getUserProfile(NavigateToMemberCardLink(cardNumber, expiryDate))
        }

    }
}
