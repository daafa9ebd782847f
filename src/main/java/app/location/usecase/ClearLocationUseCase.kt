/*
 * Offers a single call that cancels any search running in the location repository.
 */
package app.location.usecase

import com.lanlenia.android.locationmap.LocationRepository

class ClearLocationUseCase(private val repository: LocationRepository) {

    fun clear() {
        repository.cancelSearch()
    }
}
