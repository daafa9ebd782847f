/*
 * Resets by clearing the repository's temporary address, the one GetSavedLocationUseCase reads.
 */
package app.location.usecase

import com.lanlenia.android.locationmap.LocationRepository

class ResetLocationUseCase(private val repository: LocationRepository) {

    fun reset() {
        repository.clearTempAddress()
    }
}
