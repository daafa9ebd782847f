/*
 * Builds a view model the way Hilt's factory does, with no real screen behind it. A retained
 * component is built first, then an activity component over a bare Robolectric activity, then a
 * view model component that holds the given saved state handle and a new retained lifecycle. The
 * model is taken from that component's view model map, and each cast depends on Hilt's generated
 * components implementing that entry point.
 */
package com.lanlenia.android.locationmap

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanlenia.android.common.AppComponents
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.robolectric.Robolectric

/** A view model as Hilt's factory gets it for a screen: from the component's view model map. */
inline fun <reified T : ViewModel> AppComponents.viewModel(handle: SavedStateHandle = SavedStateHandle()): T {
    val retained = retainedComponentBuilder().build() as ActivityComponentManager.ActivityComponentBuilderEntryPoint
    val activity = retained.activityComponentBuilder().activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    val models = activity.viewModelComponentBuilder.savedStateHandle(handle).viewModelLifecycle(RetainedLifecycleImpl()).build()
        as HiltViewModelFactory.ViewModelFactoriesEntryPoint
    // A class with no entry in the map makes the !! throw.
    return models.hiltViewModelMap[T::class.java]!!.get() as T
}
