/*
 * Requests the store list from the location repository, passes forceRefresh straight through, and
 * relays the nullable list and the nullable error.
 */
package app.location.usecase

import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.locationmap.LocationRepository
import com.lanlenia.models.ErrorResponse

class FetchStoresUseCase(private val repository: LocationRepository) {

    fun fetchStores(
        forceRefresh: Boolean,
        onSuccess: (List<Store>?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit,
    ) {
        repository.fetchStores(forceRefresh, onSuccess, onFailure)
    }
}
