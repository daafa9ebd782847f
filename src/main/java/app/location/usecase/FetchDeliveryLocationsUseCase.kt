package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository
import com.lanlenia.models.ErrorResponse

class FetchDeliveryLocationsUseCase(
    private val repository: LocationRepository,
) {

    /**
     * Takes no parameters. The locations or the error arrive only through the callbacks.
     */
    fun fetchDeliveryLocations(
        successHandler: (List<Location>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit,
    ) {
        repository.fetchLocations(successHandler, failureHandler)
    }
}
