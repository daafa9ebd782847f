/*
 * Runs one places search at a time through PizzaApi and reports results through the handlers the
 * caller passes in.
 */
package app.places

import api.PizzaApi
import app.extensions.ApiCallExecutor
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.models.ErrorResponse
import retrofit2.Call

class PlaceSearchServiceImpl(private val api: PizzaApi) : PlaceSearchService {

    /**
     * Holds the call returned by ApiCallExecutor so that a later search or cancelSearch can cancel
     * it. It is null when no call is tracked.
     */
    private var pendingCall: Call<List<GPlace>>? = null

    override fun searchPlaces(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        // Cancelling first means only the newest query's call stays tracked.
        cancelSearch()
        val call = api.searchPlaces(query)
        pendingCall = ApiCallExecutor.execute(call, successHandler, failureHandler)
    }

    override fun cancelSearch() {
        pendingCall?.cancel()
        pendingCall = null
    }
}
