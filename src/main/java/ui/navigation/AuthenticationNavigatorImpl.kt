/*
 * Starts the authentication screen for a result, only after bind has supplied an activity and the
 * user is not signed in.
 */
package ui.navigation

import android.app.Activity

import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.main.MainViewModel

class AuthenticationNavigatorImpl : AuthenticationNavigator {

    private var mainViewModel: MainViewModel? = null

    private var activity: Activity? = null

    fun bind(activity: Activity, mainViewModel: MainViewModel) {
        this.activity = activity
        this.mainViewModel = mainViewModel
    }

    override fun requestAuthentication() {
        // A null view model compares as not true, so it counts as signed out.
        if (mainViewModel?.isSignedIn() != true) {
            activity?.let {
                AuthenticationActivity.startForResult(it, 1001, true)
            }
        }
    }
}
