/*
 * Reports whether the main repository has recorded the popup as shown.
 */
package app.main.usecase

import com.lanlenia.android.main.MainRepository

class MainRepositoryFlagUseCase(private val mainRepository: MainRepository) {
    operator fun invoke() = mainRepository.isPopupShown()
}
