/*
 * Declares redeeming a privilege for a customer, with the response as a flow.
 */
package app.coupon.repository

import app.coupon3.RedeemPrivilegeRequest
import app.coupon3.RedeemPrivilegeResponse
import kotlinx.coroutines.flow.Flow

interface RedeemRepository {
    fun redeemPrivilege(customerId: String, request: RedeemPrivilegeRequest): Flow<RedeemPrivilegeResponse>
}
