package app.coupon3

import ze.c_2

/**
 * Every field is nullable, so callers must handle null for each one, including elements inside
 * newsTags.
 */
data class NewsHeader(
	@field:c_2("activeStartDate")
	val activeStartDate: String?,
	@field:c_2("content")
	val content: String?,
	@field:c_2("forwardLinkDisplay")
	val forwardLinkDisplay: String?,
	@field:c_2("image")
	val image: String?,
	@field:c_2("newsID")
	val newsID: Int?,
	@field:c_2("newsTags")
	val newsTags: List<String?>?,
	@field:c_2("newsType")
	val newsType: String?,
	@field:c_2("shopProduct")
	val shopProduct: ShopProduct?,
	@field:c_2("title")
	val title: String?
)
