/*
 * Declares privilege lookups for a customer: one privilege's details, or a paged list filtered by
 * type, category, store and sort.
 */
package app.coupon.repository

import app.coupon3.PrivilegeDetails
import app.coupon3.PrivilegeList
import kotlinx.coroutines.flow.Flow

interface PrivilegeRepository {
    fun getPrivilegeDetails(customerId: String, privilegeId: Int): Flow<PrivilegeDetails>
    fun getPrivilegeList(
        customerId: String,
        type: String,
        categoryId: String?,
        storeId: String?,
        page: Int,
        pageSize: Int,
        sort: String?
    ): Flow<PrivilegeList>
}
