package keys

/**
 * The request code of the location permission.
 */
object PermissionKeys {
    const val locationRequestCode = 7201
}
