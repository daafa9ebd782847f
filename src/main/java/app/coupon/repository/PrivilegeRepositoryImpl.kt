/*
 * Implements the privilege repository over the app's API, each call wrapped in flowTransform to
 * return a flow.
 */
package app.coupon.repository

import api.PizzaApi
import app.coupon3.PrivilegeDetails
import app.coupon3.PrivilegeList
import app.extensions.flowTransform
import kotlinx.coroutines.flow.Flow

class PrivilegeRepositoryImpl(private val appApi: PizzaApi) : PrivilegeRepository {
    override fun getPrivilegeDetails(
        customerId: String,
        privilegeId: Int
    ): Flow<PrivilegeDetails> {
        // The API takes privilegeId first, the reverse of this method's parameter order.
        return flowTransform { appApi.getPrivilegeDetail(privilegeId, customerId) }
    }

    override fun getPrivilegeList(
        customerId: String,
        type: String,
        categoryId: String?,
        storeId: String?,
        page: Int,
        pageSize: Int,
        sort: String?
    ): Flow<PrivilegeList> {
        // Null categoryId and storeId become empty strings, storeId goes out as tag, pageSize as
        // limit, and sort as usageType, still possibly null.
        return flowTransform {
            appApi.getPrivilegeList(
                customerId = customerId,
                type = type,
                categoryId = categoryId.orEmpty(),
                tag = storeId.orEmpty(),
                page = page,
                limit = pageSize,
                usageType = sort,
            )
        }
    }

}
