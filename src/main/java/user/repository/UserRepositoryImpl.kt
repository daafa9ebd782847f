/*
 * Profile updates go to PizzaApi wrapped as a Flow. The current user is read straight from
 * UserSession.
 */
package user.repository

import api.PizzaApi
import app.extensions.flowTransform
import app.user.UserSession
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.usermanager.domain.models.User
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(private val appApi: PizzaApi, private val userManager: UserSession) : UserRepository {

    override fun updateProfile(updateUserRequest: UpdateUserRequest): Flow<User> {
        // flowTransform wraps the call; nothing here writes the updated user back into the
        // session.
        return flowTransform {
            appApi.updateUserProfile(updateUserRequest)
        }
    }

    override fun getUser(): User? {
        return userManager.user
    }
}
