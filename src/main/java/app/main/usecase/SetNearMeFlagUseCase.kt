/*
 * Writes the given flag into the main repository's popup-shown state.
 */
package app.main.usecase

import com.lanlenia.android.main.MainRepository

class SetNearMeFlagUseCase(private val mainRepository: MainRepository) {
    operator fun invoke(isShown: Boolean) = mainRepository.setPopupShown(isShown)
}
