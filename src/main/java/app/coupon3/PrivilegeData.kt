package app.coupon3

import ze.c_2

/**
 * The paging fields are nullable independently, so pageNo may be set while totalPage is null.
 */
data class PrivilegeData(
	@field:c_2("newsHeaders")
	val newsHeaders: List<NewsHeader?>?,
	@field:c_2("shopProducts")
	val shopProducts: List<ShopProduct?>?,
	@field:c_2("pageNo")
	val pageNo: Int?,
	@field:c_2("pageSize")
	val pageSize: Int?,
	@field:c_2("totalPage")
	val totalPage: Int?
)
