package app.core

import a4.a0_2
import a4.g0_2
import a4.n_2
import a4.r_2
import a4.s_2
import android.os.Bundle
import androidx.core.net.toUri

fun n_2.navigateToRoute(
    route: String,
    args: Bundle,
    navOptions: a0_2? = null,
    navigatorExtras: g0_2.a_2? = null
) {
    // Navigate to the destination matching the route's deep link with args, or by route when none matches.
    r_2.a_2
        .d
        .a(s_2.K.a(route).toUri())
        .a()
        .let {
            // Null when no destination matches the route's deep link.
            val result = C().z(it)

            result?.let { navDestination ->
                this.P(navDestination.h().t(), args, navOptions, navigatorExtras)
            }?: run { T(route,navOptions,navigatorExtras)}
        }
}
