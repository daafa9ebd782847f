package app.user

import com.lanlenia.android.usermanager.domain.models.User

/**
 * The signed-in user held by the session, or null when nobody is signed in.
 */
class GetUserUseCase(private val userManager: UserSession) {

    operator fun invoke(): User? = userManager.user

    fun getUser(): User? = invoke()

    fun execute(): User? = invoke()
}
