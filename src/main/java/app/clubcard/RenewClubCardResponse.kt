package app.clubcard

import json.JsonFieldName

/**
 * Only data is public; keys here are lowercase or snake_case, unlike nested types.
 */
data class RenewClubCardResponse(
    @JsonFieldName("data")
    val data: RenewClubCardData?,

    @JsonFieldName("detail")
    private val detail: String?,

    @JsonFieldName("order_payment")
    private val orderPayment: OrderPayment?,

    @JsonFieldName("status")
    private val status: Int?,

    @JsonFieldName("title")
    private val title: String?
)
