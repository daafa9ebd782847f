/*
 * Sign-out success handler that clears the OneSignal customer id.
 */
package account

import com.lanlenia.android.common.thirdparty.OneSignalManager

object ClearCachesHandler : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        OneSignalManager.clearCustomerId()
    }

}
