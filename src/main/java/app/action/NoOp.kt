/*
 * Singleton with no data that implements twenty-four interfaces, so one value can fill a slot of
 * any of those types.
 */
package app.action

object NoOp : CouponsUiState, Banner2, Request, Sheet, Prompt, Navigation, Command, Route, Warning,
    Intent2, ScreenEvent, Dialog2, Toast2, Points, Message, Shortcut, Cart2, Reward, Alert, Status2,
    Notice, Refresh, Coupon2, Error
