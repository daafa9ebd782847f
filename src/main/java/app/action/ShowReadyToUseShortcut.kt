/*
 * CouponsUiState whose isVisible getter returns isShow; UpdateReadyToUseShortcut is an alias for
 * it.
 */
package app.action

data class ShowReadyToUseShortcut(
    val isShow: Boolean,
) : CouponsUiState {
    val isVisible: Boolean
        get() = isShow
}

typealias UpdateReadyToUseShortcut = ShowReadyToUseShortcut
