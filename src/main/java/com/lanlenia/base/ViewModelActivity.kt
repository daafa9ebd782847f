/*
 * Ties a BaseViewModel's error streams to the screen: observeViewModel runs once from onCreate
 * after the superclass setup, and subclasses extend it to observe their own events.
 */
package com.lanlenia.base

import android.os.Bundle
import android.view.View
import app.base.BaseViewModel
import app.ui.ext.createSnackbar
import app.ui.extensions.showToast
import app.ui.extensions.showToastText
import app.ui.util.getColorOrBlack
import app.ui.util.isNetworkAvailable
import com.lanlenia.android.common.base.BaseActivity
import com.minor.pizzacompany.R

/**
 * A screen with a view model: the model's errors are shown here, and subclasses add their own
 * observers in [observeViewModel].
 */
abstract class ViewModelActivity<V : BaseViewModel> : BaseActivity() {

    abstract val viewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeViewModel runs inside onCreate, so a subclass's viewModel must already be usable
        // here, and a lazily created one, such as one from by viewModels(), is built on this first
        // access.
        observeViewModel()
    }

    protected open fun observeViewModel() {
        viewModel.errorEvent.observe(this) { response ->
            val message = response?.message
            // No message: the general error, or the no-connection one when offline.
            showErrorSnackbar(
                if (!message.isNullOrEmpty()) message.toString()
                else getString(if (isNetworkAvailable()) R.string.label_general_error_message else R.string.label_no_connection)
            )
        }
        // errorResId and errorMessage show toasts rather than the snackbar.
        viewModel.errorResId.observe(this) { showToast(it) }
        viewModel.errorMessage.observe(this) { showToastText(it) }
    }

    private fun showErrorSnackbar(message: String) {
        // The snackbar hangs off the window's content view and stays for 7000 ms, and its dismiss
        // action closes it early.
        findViewById<View>(android.R.id.content).createSnackbar(
            text = message,
            action = getString(R.string.label_dismiss),
            actionBackgroundColor = getColorOrBlack(R.attr.colorError),
            length = 7000,
            actionPress = { it.dismiss() }
        )
    }
}
