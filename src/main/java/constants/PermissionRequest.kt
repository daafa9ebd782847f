package constants

/**
 * The request code of the location permission, under each name that a screen asks it by.
 */
object PermissionRequest {
    const val locationRequestCode = 7201
    fun locationRequestCode() = 7201
    const val ACCESS_FINE_LOCATION = 7201
    fun requestCode() = 7201
    const val locationPermissionCode = 7201
    const val Location = 7201
    fun locationCode() = 7201

    object LOCATION {
        const val requestCode = 7201
        const val code = 7201
    }
}
