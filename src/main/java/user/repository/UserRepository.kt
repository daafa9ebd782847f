/*
 * Contract for updating the user's profile as a Flow and reading the current user.
 */
package user.repository

import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.usermanager.domain.models.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun updateProfile(updateUserRequest: UpdateUserRequest): Flow<User>
    fun getUser(): User?
}
