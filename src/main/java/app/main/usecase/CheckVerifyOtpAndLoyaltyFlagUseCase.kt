package app.main.usecase

import account.UpdateUserUseCase
import api.error.ApiErrorException
import app.loyalty3.LoyaltyFlowUseCase
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.usermanager.domain.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Sorts the refreshed user by OTP verification and, when asked, by loyalty profile.
 */
class CheckVerifyOtpAndLoyaltyFlagUseCase(
    private val updateUserUseCase: UpdateUserUseCase,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase
) {
    /**
     * Each emission is (user, loyalty, phone number) with at most one slot filled; the phone slot
     * may itself be null.
     */
    operator fun invoke(getLoyalty: Boolean): Flow<Triple<User?, LoyaltyResult?, String?>> = flow {
        // Every user from updateUserUseCase yields exactly one emission, or an error.
        updateUserUseCase()
            .catch {
                throw it
            }
            .collect { user ->
                when {
                    // User is not verified, so only the phone number is emitted
                    user.isVerifiedOTP != true -> emit(
                        Triple(
                            null, null, user.phoneNumber
                        )
                    )
                    // User is verified but getLoyalty is false, so we are only going to verify that it is already verified
                    !getLoyalty -> emit(
                        Triple(
                            user, null, null
                        )
                    )
                    // User is verified, we are going to verify Loyalty
                    else -> {
                        // Only the first loyalty result is used; if the check emits nothing,
                        // first() throws NoSuchElementException.
                        emit(
                            checkLoyaltyProfile(user).first()
                        )
                    }
                }
            }
    }

    /**
     * Checks the loyalty profile of a user.
     *
     * @param user The user for which the loyalty profile needs to be checked.
     * @return A [Flow] emitting a [Triple] representing the outcome of the check.
     */
    private fun checkLoyaltyProfile(user: User): Flow<Triple<User?, LoyaltyResult?, String?>> = flow {
        // A 404 gives the same phone-number result as an unverified user.
        getLoyaltyUseCase.loadLoyalty()
            .catch { error ->
                // Errors without an API error response are rethrown
                (error as? ApiErrorException)?.response?.let { response ->
                    when (response.statusCode) {
                        // User is verified, but does not have loyalty
                        404 -> this@flow.emit(
                            Triple(
                                null, null, user.phoneNumber
                            )
                        )
                        // Throw other errors from loyalty request
                        else -> throw error
                    }
                } ?: throw error
            }
            .collect { loyalty ->
                // User is verified and has loyalty
                emit(
                    Triple(
                        null, loyalty, null
                    )
                )
            }
    }
}
