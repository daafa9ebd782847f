/*
 * Hands the given store to the location repository, which keeps it as the pick-up store.
 */
package app.location.usecase

import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.locationmap.LocationRepository

class SaveStoreUseCase(private val repository: LocationRepository) {

    fun saveStore(store: Store) {
        repository.savePickUpStore(store)
    }
}
