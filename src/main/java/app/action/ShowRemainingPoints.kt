/*
 * Points value holding a single Int amount, without the date that ShowExpiryPoints has.
 */
package app.action

data class ShowRemainingPoints(
    val amount: Int,
) : Points
