/*
 * CouponsUiState whose isVisible getter returns isShow; the alias is a second name.
 */
package app.action

data class ShowUsePointShortcut(val isShow: Boolean) : CouponsUiState {
    val isVisible: Boolean
        get() = isShow
}

typealias UpdateUsePointShortcut = ShowUsePointShortcut
