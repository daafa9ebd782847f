/*
 * Connects onboarding screens to OnBoardingActivity through two one-shot events.
 * requestPermissionCheck asks the activity to check location permission again. completeOnBoarding
 * saves the completion flag through the repository before signalling navigation to the main
 * screen.
 */
package com.lanlenia.android.onboarding

import app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.livedata.SingleLiveEvent
import app.livedata.emit

@HiltViewModel
internal class OnBoardingViewModel @Inject constructor(private val repository: OnBoardingRepository) : BaseViewModel() {

    val permissionCheckEvents = SingleLiveEvent<Unit>()
    val navigateToMainEvents = SingleLiveEvent<Unit>()

    fun requestPermissionCheck() {
        permissionCheckEvents.emit()
    }

    fun completeOnBoarding() {
        repository.setOnBoardingCompleted(true)
        navigateToMainEvents.emit()
    }

}
