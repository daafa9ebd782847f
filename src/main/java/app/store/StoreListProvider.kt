package app.store

import com.lanlenia.android.common.entity.Store
import kotlinx.coroutines.flow.g_2
import store.repository.StoreRepository

class StoreListProvider(private val storeRepository: StoreRepository) {

    fun getStores() : g_2<List<Store>> {
        return storeRepository.getStoresByType("RBD,DLC,DWS,FSR")
    }
}
