package flashdeal

import com.lanlenia.android.menu.dialog.FlashDealEndedSource

/**
 * A screen that shows the flash-deal-ended dialog and is told when the user closes it.
 */
interface FlashDealEndedListener {
    fun onFlashDealEnded(flashDealEndedSource: FlashDealEndedSource)
}
