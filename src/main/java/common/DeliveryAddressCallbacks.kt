package common

import extra.Keys

/**
 * The extra and request code with which a screen opens the saved-card list to choose a card: the
 * list reads the extra as its busy flag and returns the chosen card under this request code.
 */
object DeliveryAddressCallbacks {
    val extraKey: String get() = Keys.BUSY
    const val requestCode = 5002

    fun key() = extraKey
}
