package keys

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object IntentKeys {
    const val OBJECT_KEY = "object"
    const val RECEIPT = "receipt"
    const val CAMPAIGN = "campaign"
    fun campaignKey() = "campaign"
    fun voucherKey() = "voucher"
    fun getPanTypeKey() = "pan_type"
    const val storeIdKey = "store_id"
}
