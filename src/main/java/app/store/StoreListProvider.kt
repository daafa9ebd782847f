/*
 * Exposes the repository's store stream, limited to a fixed, comma-separated set of store type
 * codes.
 */
package app.store

import com.lanlenia.android.common.entity.Store
import kotlinx.coroutines.flow.Flow
import store.repository.StoreRepository

class StoreListProvider(private val storeRepository: StoreRepository) {

    fun getStores() : Flow<List<Store>> {
        return storeRepository.getStoresByType("RBD,DLC,DWS,FSR")
    }
}
