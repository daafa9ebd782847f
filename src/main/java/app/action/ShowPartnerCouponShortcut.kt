/*
 * CouponsUiState with an isShow flag, also readable through isVisible; UpdatePartnerCouponShortcut
 * is an alias for it.
 */
package app.action

data class ShowPartnerCouponShortcut(
    val isShow: Boolean,
) : CouponsUiState {
    val isVisible: Boolean
        get() = isShow
}

typealias UpdatePartnerCouponShortcut = ShowPartnerCouponShortcut
