/*
 * Writes an address into the repository's temporary slot. GetSavedLocationUseCase reads that slot
 * back and ResetLocationUseCase clears it.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository

class SaveTempLocationUseCase(private val repository: LocationRepository) {

    fun saveTempLocation(tempAddress: Location) {
        repository.saveTempAddress(tempAddress)
    }
}
