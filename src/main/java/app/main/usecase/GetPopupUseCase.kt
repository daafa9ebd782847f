/*
 * Passes location id and preferred delivery mode, both nullable, to the main repository and
 * returns its popup flow.
 */
package app.main.usecase

import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.main.MainRepository
import kotlinx.coroutines.flow.Flow

class GetPopupUseCase(private val mainRepository: MainRepository) {

    operator fun invoke(locationId: Int?, preferredDeliveryMode: String?): Flow<Popup?> =
        mainRepository.getPopup(locationId, preferredDeliveryMode)
}
