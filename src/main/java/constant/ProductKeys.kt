package constant

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object ProductKeys {
    const val PRODUCT_ID = "product_id"
}
