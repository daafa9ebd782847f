/*
 * Reads the repository's temporary address, not the delivery address. The result is nullable.
 */
package app.location.usecase

import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationRepository

class GetSavedLocationUseCase(private val repository: LocationRepository) {

    fun getSavedLocation(): Location? = repository.getTempAddress()
}
