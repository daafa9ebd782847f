package constants

/**
 * Request codes of the screens that are started for a result; calnoRix is the pan-type extra key
 * of the pizza screen.
 */
object RequestCodes {
    const val calnoRix = "pan_type"
    fun cardScanRequestCode() = 7103
    fun customization() = 7104
    fun pizzaSelection() = 7105
    fun bogoToppingRequest() = 7106
    fun customizeRequestCode() = 7107
    const val PROMOTION_TOPPING = 7108
    const val HNH_TOPPING = 7109
}
