/*
 * Returns the user held by the repository, or null when there is none.
 */
package user

import com.lanlenia.android.usermanager.domain.models.User
import user.repository.UserRepository

class GetCurrentUserUseCase(private val userRepository: UserRepository) {
    fun getCurrentUser(): User? {
        return userRepository.getUser()
    }
}
