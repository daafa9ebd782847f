/*
 * Contract with one call that asks for authentication to start.
 */
package ui.navigation

interface AuthenticationNavigator {
    fun requestAuthentication()
}
