/*
 * Carries a String message plus an Int defaultMessage, and implements seven interfaces at once.
 */
package app.action

data class ShowError(
    val message: String,
    val defaultMessage: Int,
) : Navigation, Command, Route, Warning, Message, Status2, Notice
