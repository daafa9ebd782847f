package app.action

/**
 * Interface with no members, implemented here by NoOp, ShowError and NavigateToUseCouponOnline.
 */
interface Route
