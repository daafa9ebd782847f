package ji

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object SavedStateKeys {
    fun isFirstTimeStateKey() = "is_first_time_state"
}
