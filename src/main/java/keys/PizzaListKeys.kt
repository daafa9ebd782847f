package keys

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object PizzaListKeys {
    const val categoryId = "category_id"
    const val filterId = "pizza_slide"
}
