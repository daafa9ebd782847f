/*
 * Gson model of a transaction record that maps snake_case JSON keys to camelCase properties. Only
 * lastestPaymentStatus and issuedClubcardResponse are public; the identifiers, request type, card
 * reference and issue time are private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName
import app.payment.PaymentStatus

data class MemberCardTransactionResponse(
  @SerializedName("transaction_id") private val transactionId: String?,
  @SerializedName("order_id") private val orderId: String?,
  @SerializedName("request_type") private val requestType: String?,
  @SerializedName("reference_card_number") private val referenceCardNumber: String?,
  @SerializedName("lastest_payment_status") val lastestPaymentStatus: PaymentStatus?,
  @SerializedName("issued_clubcard_response") val issuedClubcardResponse: IssuedClubCardResponseData?,
  @SerializedName("issued_clubcard_at") private val issuedClubCardAt: String?,
)
