/*
 * Points value that pairs an Int amount with a date held as a String.
 */
package app.action

data class ShowExpiryPoints(
    val amount: Int,
    val date: String,
) : Points
