/*
 * Holds a redeem reply mapped by Gson; code, httpStatus and message are private, so outside code
 * can read only data.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class RedeemPrivilegeResponse(

    @SerializedName("code")
    private var code: Int?,

    @SerializedName("data")
    var data: RedeemPrivilegeData?,

    @SerializedName("httpStatus")
    private var httpStatus: Int?,

    @SerializedName("message")
    private var message: String?
)
