package app.adddevice

import api.error.MissingRequiredFieldException
import app.device.DeviceRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import thirdpartystore.ThirdPartyStore

/**
 * Registers this device for push messages with the signed-in account. A new token comes from the
 * messaging service; without one, the current token is asked for.
 */
class AddDeviceUseCase(
    private val deviceRepository: DeviceRepository,
    private val deviceInfoRepository: ThirdPartyStore
) {

    operator fun invoke(fcmToken: String? = null): Flow<Unit> {
        val deviceId = deviceInfoRepository.deviceId
        // As with removal, an empty device id fails on collection and never reaches the server.
        if (deviceId.isEmpty()) return flow { throw MissingRequiredFieldException }

        val token = if (fcmToken != null) flowOf(fcmToken) else currentToken()
        return token.flatMapConcat { deviceRepository.addDevice(it, deviceId) }
    }

    private fun currentToken(): Flow<String> = callbackFlow {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                trySend(task.result)
                close()
            } else {
                close(task.exception ?: IllegalStateException("no messaging token"))
            }
        }
        awaitClose { }
    }
}
