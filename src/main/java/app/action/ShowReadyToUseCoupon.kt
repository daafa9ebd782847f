/*
 * Action and ViewState carrying an Int count; value equality compares only that count.
 */
package app.action

data class ShowReadyToUseCoupon(
    val count: Int,
) : Action, ViewState
