package app.di

import androidx.lifecycle.ViewModelProvider

/**
 * The view model factory that screens are injected with: it hands each request on to the factory
 * of the screen it was made for, which builds the view models that the component registers.
 */
class ViewModelFactory(private val factory: ViewModelProvider.Factory) : ViewModelProvider.Factory by factory
