/*
 * Gson model for one page of privileges: news headers and shop products together with paging
 * counters.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class PrivilegeData(
	@field:SerializedName("newsHeaders")
	val newsHeaders: List<NewsHeader>?,
	@field:SerializedName("shopProducts")
	val shopProducts: List<ShopProduct>?,
	@field:SerializedName("pageNo")
	val pageNo: Int?,
	@field:SerializedName("pageSize")
	val pageSize: Int?,
	@field:SerializedName("totalPage")
	val totalPage: Int?
)
