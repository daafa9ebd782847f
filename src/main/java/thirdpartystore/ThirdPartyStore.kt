package thirdpartystore

/**
 * The identifiers that the app hands to outside services about this device.
 */
interface ThirdPartyStore {
    val deviceId: String
}
