/*
 * Removes the current device through DeviceRepository, using the device ID held by
 * ThirdPartyStore. An empty ID yields a flow that fails with MissingRequiredFieldException.
 */
package app.device.usecase

import app.device.DeviceRepository
import api.error.MissingRequiredFieldException
import thirdpartystore.ThirdPartyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveDeviceUseCase(
    private val deviceRepository: DeviceRepository,
    private val deviceInfoRepository: ThirdPartyStore
) {

    operator fun invoke(): Flow<Unit> {
        val deviceId = deviceInfoRepository.deviceId
        // The exception is thrown only when the returned flow is collected, so callers get it
        // through their normal flow error handling.
        if (isDeviceIdEmpty(deviceId)) return flow { throw MissingRequiredFieldException }

        return deviceRepository.removeDevice(deviceId)
    }

    private fun isDeviceIdEmpty(deviceId: String): Boolean = deviceId.isEmpty()

}
