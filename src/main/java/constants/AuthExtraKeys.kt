package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object AuthExtraKeys {
    const val IS_PROMOTION_CHANGED = "is_promotion_changed"
}
