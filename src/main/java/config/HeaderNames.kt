package config

/**
 * The names of the headers that every API request carries.
 */
object HeaderNames {
    fun authorizationHeader() = "Authorization"

    fun platformHeader() = "Platform"

    fun versionHeader() = "Version"

    fun localeHeader() = "Locale"
}
