/*
 * Gson request body of card number, expiry and type, all non-null strings mapped by name.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class LinkMemberCardRequest(
  @SerializedName("cardNumber") private val cardNumber: String,
  @SerializedName("dateExpire") private val dateExpire: String,
  @SerializedName("cardType") private val cardType: String
)
