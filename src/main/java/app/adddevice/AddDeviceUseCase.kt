package app.adddevice

import app.device.DeviceRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import thirdpartystore.ThirdPartyStore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Registers this device for push messages under the signed-in account: with the FCM token given
 * (a new token), or else with the one that Firebase Messaging holds.
 */
class AddDeviceUseCase(
    private val deviceRepository: DeviceRepository,
    private val deviceInfoRepository: ThirdPartyStore
) {

    operator fun invoke(fcmToken: String? = null): Flow<Unit> = flow {
        val token = fcmToken ?: currentToken()
        emitAll(deviceRepository.addDevice(token, deviceInfoRepository.deviceId))
    }

    private suspend fun currentToken(): String = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) continuation.resume(task.result.orEmpty())
            else continuation.resumeWithException(task.exception ?: IllegalStateException("No FCM token"))
        }
    }
}
