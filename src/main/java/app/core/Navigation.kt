package app.core

import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import android.os.Bundle
import androidx.core.net.toUri

fun NavController.navigateToRoute(
    route: String,
    args: Bundle,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Navigate to the destination matching the route's deep link with args, or by route when none matches.
    NavDeepLinkRequest.Builder
        .fromUri(NavDestination.createRoute(route).toUri())
        .build()
        .let {
            // Null when no destination matches the route's deep link.
            val result = graph.matchDeepLink(it)

            result?.let { navDestination ->
                this.navigate(navDestination.destination.id, args, navOptions, navigatorExtras)
            }?: run { navigate(route,navOptions,navigatorExtras)}
        }
}
