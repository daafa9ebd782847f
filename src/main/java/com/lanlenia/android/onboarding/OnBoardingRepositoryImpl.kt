/*
 * Implements OnBoardingRepository by writing the completion flag into PreferenceStorage under
 * PreferenceKeys.onBoardingCompletedKey. The value passed in, true or false, is stored as given.
 */
package com.lanlenia.android.onboarding

import api.PizzaApi
import com.lanlenia.android.common.entity.cart.Cart
import io.AppKeys.PreferenceKeys
import cartstorage.PreferenceStorage
import app.user.UserSession

internal class OnBoardingRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val userManager: UserSession,
): OnBoardingRepository {

    override fun setOnBoardingCompleted(value: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.onBoardingCompletedKey, value)
    }

}
