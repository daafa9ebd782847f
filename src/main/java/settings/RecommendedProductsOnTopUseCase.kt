package settings

import app.user.UserSession

/**
 * Whether the cart shows its recommended products above the cart items, as the remote config
 * kept in the session says; below them when no config has been fetched.
 */
class RecommendedProductsOnTopUseCase(private val userSession: UserSession) {
    operator fun invoke(): Boolean = userSession.remoteConfig?.recommendedProductsOnTop ?: false
}
