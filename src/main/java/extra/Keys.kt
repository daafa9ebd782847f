package extra

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object Keys {
    const val BUSY = "busy"
    const val SWAP_SCREEN = "swap_screen"
}
