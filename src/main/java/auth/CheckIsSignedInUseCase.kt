package auth

import app.user.UserSession

/**
 * Whether a user is signed in on this device: a session with an access token is kept.
 */
class CheckIsSignedInUseCase(private val userSession: UserSession) {

    fun execute(): Boolean = userSession.isLoggedIn

    fun isSignedIn(): Boolean = execute()

    operator fun invoke(): Boolean = execute()
}
