/*
 * Returns whatever the repository's consumeFirstRunFlag call yields, rather than checking for a
 * stored address.
 */
package app.location.usecase

import com.lanlenia.android.locationmap.LocationRepository

class HasSavedLocationUseCase(private val repository: LocationRepository) {

    fun hasSavedLocation(): Boolean = repository.consumeFirstRunFlag()
}
