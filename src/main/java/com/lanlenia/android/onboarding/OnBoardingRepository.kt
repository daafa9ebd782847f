/*
 * Write side for the onboarding completion flag, used by OnBoardingViewModel.
 */
package com.lanlenia.android.onboarding

internal interface OnBoardingRepository {

    fun setOnBoardingCompleted(value: Boolean)

}
