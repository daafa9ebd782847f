/*
 * Retrofit endpoints: a POST that starts a checkout and a GET that reads an order's confirmation
 * status by id. Because they return Response, HTTP error codes arrive as values, not exceptions.
 */
package app.dorbetor

import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DorbeTorApi {

    @POST("m1/check_outs")
    suspend fun checkoutDorbeTor(@Body request: CheckoutDorbeTorRequest): Response<CheckoutDorbeTorWalletResult>

    @GET("v3/tracker/{order_id}/status")
    suspend fun getConfirmDorbeTorStatus(@Path("order_id") orderId: String): Response<ConfirmDorbeTorResult>
}
