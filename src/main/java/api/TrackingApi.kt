/*
 * Declares one Retrofit GET that fetches an order's current tracking location by order id.
 */
package api

import com.lanlenia.android.realtimetracker.entity.TrackingInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TrackingApi {
    @GET("get_current_location")
    fun getCurrentLocation(@Query("order_id") orderId: Int): Call<TrackingInfo>
}
