/*
 * Wraps the repository's profile update in a cold flow. For each user the repository emits, the
 * flow stores it in the session and then re-emits it.
 */
package user

import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.usermanager.domain.models.User
import app.user.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class UpdateProfileUseCase(
    private val userRepository: UserRepository,
    private val userManager: UserSession
) {
    fun updateProfile(request: UpdateUserRequest): Flow<User> = flow {
        userRepository.updateProfile(request).collect { user ->
            userManager.user = user
            emit(user)
        }
    }
}
