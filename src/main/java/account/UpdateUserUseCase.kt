package account

import api.PizzaApi
import app.extensions.flowTransform
import app.user.UserSession
import com.lanlenia.android.usermanager.domain.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Loads the signed-in user again (GET m2/my_user) and keeps it in the session before it is
 * emitted, so that collectors reading the session see the fresh user. The chosen payment method
 * lives only on the stored user, so it carries over to the fresh one (as AccountService's refresh
 * does).
 */
class UpdateUserUseCase(
    private val api: PizzaApi,
    private val userSession: UserSession
) {
    operator fun invoke(): Flow<User> = flowTransform { api.getUser() }.onEach {
        userSession.getPaymentMethod()?.let { method -> it.paymentMethod = method }
        userSession.user = it
    }

    fun execute(): Flow<User> = invoke()
}
