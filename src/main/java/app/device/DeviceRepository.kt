/*
 * Declares device removal and registration, each returning a Flow of Unit that signals completion.
 */
package app.device

import kotlinx.coroutines.flow.Flow

interface DeviceRepository {

    fun removeDevice(deviceId: String) : Flow<Unit>
    fun addDevice(fcmToken: String, deviceId: String) : Flow<Unit>
}
