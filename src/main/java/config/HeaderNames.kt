package config

/**
 * The names of the request headers that NetworkModule sets on every call to the backend.
 */
object HeaderNames {

    fun authorizationHeader() = "Authorization"

    fun platformHeader() = "Platform"

    fun versionHeader() = "Version"

    fun localeHeader() = "Accept-Language"
}
