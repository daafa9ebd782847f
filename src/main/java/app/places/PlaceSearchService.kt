package app.places

import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.models.ErrorResponse

/**
 * Abstraction around the network call for places search.
 */
interface PlaceSearchService {
    fun searchPlaces(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    )

    /**
     * Cancels the search most recently started through searchPlaces, if any.
     */
    fun cancelSearch()
}
