package com.lanlenia.android.main

import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.extensions.flowTransform
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MainRepository @Inject constructor(
    private val api: PizzaApi,
    private val userManager: UserSession,
    private val preferences: PreferenceStorage,
) {
    fun getPopup(
        id: Int?,
        isTest: String?,
    ): Flow<Popup> = flowTransform {
        api.getPopup(
            id,
            isTest,
        )
    }

    fun loadUser(
        successHandler: (user: User) -> Unit,
        failureHandler: (errorResponse: ErrorResponse) -> Unit,
    ) {
        ApiCallExecutor.execute(
            call = api.getUserInfo(),
            success = { response ->
                val user = response ?: return@execute
                user.paymentMethod = userManager.getPaymentMethod()
                userManager.setUser(user)
                successHandler(user)
            },
            fail = failureHandler,
        )
    }

    /**
     * Every config flag reads false when no PizzaConfig is stored.
     */
    fun isPopupEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        return pizzaConfig?.isEnablePopup ?: false
    }

    fun isVideoPopupEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        return pizzaConfig?.enableVideoPopup ?: false
    }

    fun getVideoPopupId(): String? {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        return pizzaConfig?.videoPopupId
    }

    fun isPopupShown(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        return pizzaConfig?.isPopUpShown ?: false
    }

    /**
     * The whole config is written back. With none stored, nothing is flagged and null is passed to
     * setPizzaConfig.
     */
    fun setPopupShown(shown: Boolean) {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        pizzaConfig?.setPopUpShown(shown)
        preferences.setPizzaConfig(pizzaConfig)
    }

    fun isSpecialThemeEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.pizzaConfig
        return pizzaConfig?.enableSpecialTheme ?: false
    }
}
