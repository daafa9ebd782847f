/*
 * Stores the given address as the repository's delivery address, the value
 * GetCurrentLocationUseCase later returns.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository

class SaveLocationUseCase(private val repository: LocationRepository) {

    fun saveLocation(address: Location) {
        repository.saveDeliveryAddress(address)
    }
}
