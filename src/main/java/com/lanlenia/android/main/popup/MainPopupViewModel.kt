/*
 * Gives the popup UI the repository's popup flags and video popup id. Each call goes straight
 * through to MainRepository, with no caching.
 */
package com.lanlenia.android.main.popup

import app.base.BaseViewModel
import com.lanlenia.android.main.MainRepository
import javax.inject.Inject

class MainPopupViewModel @Inject constructor(
    private val repository: MainRepository,
) : BaseViewModel() {
    fun isPopupEnabled() = repository.isPopupEnabled()

    fun isVideoPopupEnabled() = repository.isVideoPopupEnabled()

    fun getVideoPopupId() = repository.getVideoPopupId()
}
