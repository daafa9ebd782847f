/*
 * Gson model for one news entry, which can carry a nested ShopProduct.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class NewsHeader(
	@field:SerializedName("activeStartDate")
	val activeStartDate: String?,
	@field:SerializedName("content")
	val content: String?,
	@field:SerializedName("forwardLinkDisplay")
	val forwardLinkDisplay: String?,
	@field:SerializedName("image")
	val image: String?,
	@field:SerializedName("newsID")
	val newsID: Int?,
	@field:SerializedName("newsTags")
	val newsTags: List<String>?,
	@field:SerializedName("newsType")
	val newsType: String?,
	@field:SerializedName("shopProduct")
	val shopProduct: ShopProduct?,
	@field:SerializedName("title")
	val title: String?
)
