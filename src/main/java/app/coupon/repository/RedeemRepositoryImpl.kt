/*
 * Redeems a privilege through the API's redeemPoints call, wrapped in flowTransform so the
 * response arrives as a flow.
 */
package app.coupon.repository

import api.PizzaApi
import app.coupon3.RedeemPrivilegeRequest
import app.coupon3.RedeemPrivilegeResponse
import app.extensions.flowTransform
import kotlinx.coroutines.flow.Flow

class RedeemRepositoryImpl(private val appApi: PizzaApi) : RedeemRepository  {
    override fun redeemPrivilege(customerId: String, request: RedeemPrivilegeRequest): Flow<RedeemPrivilegeResponse> {
        return flowTransform { appApi.redeemPoints(customerId, request) }
    }

}
