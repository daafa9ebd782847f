package com.lanlenia.android.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/** A view model as the app's component builds it for Hilt's factory, by its key (the class name). */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> AppComponents.viewModelOf(key: String, handle: SavedStateHandle = SavedStateHandle()): T =
    ViewModelC(handle, RetainedLifecycleImpl()).viewModels().getValue(key).get() as T
