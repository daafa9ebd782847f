/*
 * Returns whether the main repository reports the video popup enabled.
 */
package app.main.usecase

import com.lanlenia.android.main.MainRepository

class NearMeBadgeUseCase(private val mainRepository: MainRepository) {
    operator fun invoke() = mainRepository.isVideoPopupEnabled()
}
