package ji

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object ArgumentKeys2 {
    const val IS_FROM_CART = "is_from_cart"
    const val IS_VERIFY_ADDRESS = "is_verify_address"
    const val openSearch = "open_search"
    const val address = "address"
    fun flagOneKey() = "flag_one"
    fun flagTwoKey() = "flag_two"
    fun serviceTypeKey() = "service_type"
    fun flagThreeKey() = "flag_three"
    fun flagKey() = "is_edit"
    fun locationKey() = "location"
}
