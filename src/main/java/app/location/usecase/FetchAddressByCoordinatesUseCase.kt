/*
 * Passes a latitude and longitude to the repository's address lookup and forwards both callbacks
 * unchanged. The success value and the error may each be null.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository
import com.lanlenia.models.ErrorResponse

class FetchAddressByCoordinatesUseCase(
    private val repository: LocationRepository,
) {

    fun fetchAddress(
        latitude: Double,
        longitude: Double,
        onSuccess: (Location?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit,
    ) {
        repository.fetchAddressByCoordinates(latitude, longitude, onSuccess, onFailure)
    }
}
