package repository

import api.TrackingApi
import app.extensions.ApiCallExecutor
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import com.lanlenia.models.ErrorResponse

/**
 * The rider's live position for one order, from the tracking host's get_current_location.
 */
class RealtimeTrackerRepository(private val api: TrackingApi) {

    fun getTrackingInfo(
        orderId: Int,
        successHandler: (TrackingInfo) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        ApiCallExecutor.execute(api.getCurrentLocation(orderId), successHandler, failureHandler)
    }
}
