/*
 * Payment choices whose Gson names match their value strings, so JSON and value agree.
 */
package io

import com.google.gson.annotations.SerializedName

enum class PaymentMethod(val value: String) {
    @SerializedName("cash") CASH("cash"),
    @SerializedName("card") CREDIT_CARD("card"),
    @SerializedName("dorbetor") DORBETOR("dorbetor");

    companion object
}
