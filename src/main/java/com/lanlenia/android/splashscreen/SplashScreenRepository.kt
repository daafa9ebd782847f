/*
 * Gives the splash screen one place for its network and storage work. It runs API calls through
 * ApiCallExecutor and writes successful category and config results into preference storage before
 * passing them to the caller's handler. Failures go straight to the caller's failure handler,
 * except that the token refresh discards them. It also reads and writes the first-run flag and
 * exposes session values from UserSession.
 */
package com.lanlenia.android.splashscreen

import api.PizzaApi
import api.error.InvalidInputException
import app.extensions.ApiCallExecutor
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.cart.Cart
import io.LocaleStyle
import io.AppKeys
import io.AppKeys.PreferenceKeys
import com.lanlenia.android.common.thirdparty.CrashLogger
import com.lanlenia.android.common.thirdparty.OneSignalManager
import com.lanlenia.models.ErrorResponse

class SplashScreenRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val userManager: UserSession,
) {
    fun trackCustomerId() {
        val customerId = userManager.customerId
        // A null or empty id takes the else branch and is reported as a throwable rather than sent
        // to OneSignal.
        if (!customerId.isNullOrEmpty()) {
            OneSignalManager.setCustomerId(customerId)
            CrashLogger.instance.logMessage(customerId)
        } else {
            CrashLogger.instance.logThrowable(InvalidInputException("invalid CustomerId is: $customerId"))
        }
    }

    fun clearPreferences() {
        preferenceStorage.clear()
    }

    fun fetchCategories(successHandler: ((List<Category>) -> Unit), failureHandler: ((ErrorResponse) -> Unit)) {
        ApiCallExecutor.execute(api.getCategories(), {
            // Caches the list under categoryListKey before the caller's handler runs.
            preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, it)
            successHandler(it)
        }, failureHandler)
    }

    fun fetchPizzaConfig(successHandler: ((PizzaConfig) -> Unit), failureHandler: ((ErrorResponse) -> Unit)) {
        ApiCallExecutor.execute(api.getConfigs(), {
            preferenceStorage.setPersistenceObject(PreferenceKeys.getPizzaConfigKey(), it)
            successHandler(it)
        }, failureHandler)
    }

    /**
     * Returns false when the flag has never been stored.
     */
    fun isFirstRun(): Boolean = preferenceStorage.getBoolean2(PreferenceKeys.getIsFirstRunKey(), false)

    fun getAppLanguage(): LocaleStyle = userManager.language

    fun getCustomerId(): String? = userManager.customerId

    fun refreshAccessToken() {
        ApiCallExecutor.execute(api.refreshToken(), {
            // A null token is skipped, and the empty failure lambda below drops any error.
            it?.let { token -> userManager.setAccessToken(token) }
        }, { })
    }

    fun setFirstRun(firstRun: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.getIsFirstRunKey(), firstRun)
    }
}
