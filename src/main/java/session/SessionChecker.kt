/*
 * Reports whether UserSession is logged in, reading it on each access.
 */
package session

import app.user.UserSession

class SessionChecker(private val userManager: UserSession) {

    val isLoggedIn: Boolean
        get() = userManager.isLoggedIn
}
