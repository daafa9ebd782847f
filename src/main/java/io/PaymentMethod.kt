package io

import serialization.JsonFieldName

enum class PaymentMethod(val value: String) {
    @JsonFieldName("cash") CASH("cash"),
    @JsonFieldName("card") CREDIT_CARD("card"),
    @JsonFieldName("dorbetor") DORBETOR("dorbetor");

    /**
     * Empty companion lets extensions be declared on PaymentMethod.Companion.
     */
    companion object
}
