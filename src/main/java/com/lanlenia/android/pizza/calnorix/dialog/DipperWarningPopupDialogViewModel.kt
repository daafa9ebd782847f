/*
 * A view model whose getAppLanguage simply returns whatever the injected provider's getToken
 * gives, which may be null.
 */
package com.lanlenia.android.pizza.calnorix.dialog

import app.base.BaseViewModel
import inbox.UserTokenProvider

class DipperWarningPopupDialogViewModel(private val getAppLanguageUseCase: UserTokenProvider) : BaseViewModel() {

    fun getAppLanguage(): String? {
        return getAppLanguageUseCase.getToken()
    }
}
