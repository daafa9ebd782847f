/*
 * Points value carrying an Int amount; instances are equal when amounts match.
 */
package app.action

data class ShowIncomingPoints(val amount: Int) : Points
