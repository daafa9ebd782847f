package app.clubcard

import json.JsonFieldName
import app.payment.PaymentStatus

/**
 * These JSON keys are snake_case, unlike the camelCase keys in the other club card models. Keep
 * each key exactly as written.
 */
internal data class MemberCardTransactionResponse(
  @JsonFieldName("transaction_id") private val transactionId: String?,
  @JsonFieldName("order_id") private val orderId: String?,
  @JsonFieldName("request_type") private val requestType: String?,
  @JsonFieldName("reference_card_number") private val referenceCardNumber: String?,
  @JsonFieldName("lastest_payment_status") val lastestPaymentStatus: PaymentStatus?,
  @JsonFieldName("issued_clubcard_response") val issuedClubcardResponse: IssuedClubCardResponseData?,
  @JsonFieldName("issued_clubcard_at") private val issuedClubCardAt: String?,
)
