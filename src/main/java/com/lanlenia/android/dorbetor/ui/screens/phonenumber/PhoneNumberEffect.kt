/*
 * One-off navigation effects: go back, open a web view URL, or dismiss.
 */
package com.lanlenia.android.dorbetor.ui.screens.phonenumber

internal sealed class PhoneNumberEffect {
    object NavigateBack:PhoneNumberEffect()
    data class NavigateToDorbeTorWebView(val url:String):PhoneNumberEffect()
    object Dismissed: PhoneNumberEffect()

}
