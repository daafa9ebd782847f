/*
 * Asks the location repository for the delivery locations and relays its callbacks directly, so
 * the list and the error may each be null.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository
import com.lanlenia.models.ErrorResponse

class FetchDeliveryLocationsUseCase(
    private val repository: LocationRepository,
) {

    fun fetchDeliveryLocations(
        onSuccess: (List<Location>?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit,
    ) {
        repository.fetchLocations(onSuccess, onFailure)
    }
}
