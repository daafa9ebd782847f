/*
 * Fetches one page of privileges for the signed-in customer and trims what each emission carries.
 * The customer id is read once, when invoke runs, not when the flow is collected. Without an id,
 * the repository is never called. The caller gets a flow that throws MissingRequiredFieldException
 * once collected.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.PrivilegeRepository
import app.coupon3.PrivilegeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import user.repository.UserRepository

class GetPrivilegeListUseCase(
    private val privilegeRepository: PrivilegeRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(
        type: String,
        status: String? = null,
        category: String? = null,
        pageNo: Int,
        pageSize: Int,
        orderBy: String? = null
    ): Flow<PrivilegeData?> {
        val customerId = userRepository.getUser()?.customerId
        if (customerId.isNullOrEmpty()) {
            return flow {
                throw MissingRequiredFieldException
            }
        }
        return privilegeRepository.getPrivilegeList(
            customerId = customerId,
            type = type,
            storeId = status,
            categoryId = category,
            page = pageNo,
            pageSize = pageSize,
            sort = orderBy
        ).map { response ->
            // Keep only the headers that carry a shop product
            val filteredData = response.data?.copy(
                newsHeaders = response.data.newsHeaders?.filterNotNull()?.filter { newsHeader ->
                    newsHeader.shopProduct != null
                }
            )
            
            // Null when the response has no data; a null header list also stays null rather than
            // becoming empty.
            filteredData
        }
    }
}
