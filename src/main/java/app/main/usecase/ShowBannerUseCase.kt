/*
 * A banner shows when either the regular popup or the video popup is enabled.
 */
package app.main.usecase

import com.lanlenia.android.main.MainRepository

class ShowBannerUseCase(private val mainRepository: MainRepository) {
    operator fun invoke() =
        mainRepository.isPopupEnabled() || mainRepository.isVideoPopupEnabled()
}
