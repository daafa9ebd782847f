/*
 * Supplies the main screen with popup content, the current user and feature flags. getPopup wraps
 * a PizzaApi call in a Flow through flowTransform. loadUser runs the user-info request through
 * ApiCallExecutor and stores the result in UserSession. The flag getters each re-read the
 * PizzaConfig held in PreferenceStorage and fall back to false, or to null for the video popup id,
 * when no config is stored. setPopupShown is the one method here that writes to that config.
 */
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
            isTest.orEmpty(),
        )
    }

    fun loadUser(
        successHandler: (user: User) -> Unit,
        failureHandler: (errorResponse: ErrorResponse) -> Unit,
    ) {
        ApiCallExecutor.execute(
            responseFactory = api.getUserInfo(),
            successHandler = { response ->
                val user = response ?: return@execute
                user.paymentMethod = userManager.getPaymentMethod() ?: user.paymentMethod
                userManager.user = user
                successHandler(user)
            },
            errorHandler = failureHandler,
        )
    }

    fun isPopupEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        return pizzaConfig?.isEnablePopup ?: false
    }

    fun isVideoPopupEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        return pizzaConfig?.enableVideoPopup ?: false
    }

    fun getVideoPopupId(): String? {
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        return pizzaConfig?.videoPopupId
    }

    fun isPopupShown(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        return pizzaConfig?.isPopUpShown ?: false
    }

    fun setPopupShown(shown: Boolean) {
        // Read-modify-write: the stored config is loaded, its popup flag is changed, and the whole
        // object is written back.
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        pizzaConfig?.isPopUpShown = shown
        preferences.setPizzaConfig(pizzaConfig)
    }

    fun isSpecialThemeEnabled(): Boolean {
        val pizzaConfig: PizzaConfig? = preferences.getPizzaConfig()
        return pizzaConfig?.enableSpecialTheme ?: false
    }
}
