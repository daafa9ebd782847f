/*
 * Implements DeviceRepository on top of PizzaApi. Each method builds a flow that calls the API
 * only when it is collected. An unsuccessful response throws ErrorCodeException with the response
 * code and message to the collector. Otherwise the flow emits a single Unit.
 */
package app.device

import api.PizzaApi
import api.error.ErrorCodeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceRepositoryImpl(
    private val api: PizzaApi
) : DeviceRepository {

    override fun removeDevice(deviceId: String): Flow<Unit> = flow {
        val response = api.removeDevice(deviceId)
        if (!response.isSuccessful) {
            throw ErrorCodeException(response.code(), response.message())
        }
        emit(Unit)
    }

    override fun addDevice(fcmToken: String, deviceId: String): Flow<Unit> = flow {
        val response = api.addDevice(fcmToken, deviceId)
        if (!response.isSuccessful) {
            throw ErrorCodeException(response.code(), response.message())
        }
        emit(Unit)
    }
}
