/*
 * Sends a free-text query to the location repository's place search and forwards its callbacks as
 * they are, with a nullable GPlace list or a nullable error.
 */
package app.location.usecase

import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.locationmap.LocationRepository
import com.lanlenia.models.ErrorResponse

class SearchPlacesUseCase(private val repository: LocationRepository) {

    fun searchPlaces(
        query: String,
        onSuccess: (List<GPlace>?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit,
    ) {
        repository.searchPlaces(query, onSuccess, onFailure)
    }
}
