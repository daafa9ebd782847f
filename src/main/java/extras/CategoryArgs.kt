package extras

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object CategoryArgs {
    const val categoryIdKey = "category_id"
    const val categoryNameKey = "category_name"
}
