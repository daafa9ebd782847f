package user

import app.user.UserSession

/**
 * Stores a phone number that the backend has accepted in the session's user.
 */
class UpdatePhoneNumberLocalUseCase(private val userManager: UserSession) {

    fun updatePhoneNumber(phoneNumber: String) {
        userManager.setPhoneNumber(phoneNumber)
    }
}
