/*
 * Reads the delivery address from the location repository, the value SaveLocationUseCase writes.
 * The result is nullable.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository

class GetCurrentLocationUseCase(private val repository: LocationRepository) {

    fun getCurrentLocation(): Location? = repository.getDeliveryAddress()
}
