package keys

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object LoyaltyKeys {
    const val IS_OPEN_COUPONS = "is_open_coupons"
    const val isSignUp = "is_sign_up"
}
