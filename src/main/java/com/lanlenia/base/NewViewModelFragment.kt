/*
 * Inflates the layout passed to its constructor and, once the activity is created, subscribes to a
 * view model's error streams, turning them into snackbars or toasts. onActivityCreated calls
 * observeViewModel, which gets the model from the subclass through createViewModel and ties each
 * observer to viewLifecycleOwner so that they stop with the view. The fragment also lazily
 * supplies a progress tracker and the child fragment manager for hosting dialogs. It keeps a trace
 * field that the tracing hook sets.
 */
package com.lanlenia.base

import android.os.Bundle
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import app.base.BaseViewModel
import app.ui.extensions.showFragmentToastText
import app.ui.util.getColorOrBlack
import app.ui.util.isNetworkAvailable
import com.minor.pizzacompany.R
import app.ui.ext.createSnackbar
import progress.PizzaTracker
import datetime.ProgressDialogHost

/** A base Fragment with a ViewModel  */
@Instrumented
abstract class NewViewModelFragment(@LayoutRes layout: Int) : Fragment(layout), ProgressDialogHost,
    TraceFieldInterface {
    /**
     * Null until _nr_setTrace assigns it.
     */
    @JvmField
    var trace: Trace? = null

    /**
     * Built on the first read of progressDialog and reused after that, so every access returns the
     * same instance.
     */
    private val modelStoreLazy: Lazy<PizzaTracker> = lazy { PizzaTracker() }

    override val progressDialog: PizzaTracker
        get() = modelStoreLazy.value

    /**
     * Deferred so that childFragmentManager is read on the first use of dialogFragmentManager
     * rather than when the fragment is constructed.
     */
    private val childFragmentManagerLazy: Lazy<FragmentManager> =
        lazy { childFragmentManager }

    override val dialogFragmentManager: FragmentManager
        get() = childFragmentManagerLazy.value

    /**
     * Overrides must call super, because the three error observers are registered only here.
     */
    @CallSuper
    protected open fun observeViewModel() {
        val viewModel = createViewModel()

        // A response with a non-empty message shows that message, while a null response or a null
        // or empty message falls back to showNetworkError.
        viewModel.errorEvent.observe(viewLifecycleOwner) { response ->
            val message = response?.message
            if (!message.isNullOrEmpty()) {
                showErrorMessage(message.toString())
            } else {
                showNetworkError()
            }
        }

        // The resource id is resolved to text before the toast is shown.
        viewModel.errorResId.observe(viewLifecycleOwner) { resId -> showFragmentToastText(getString(resId)) }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showFragmentToastText(
                message
            )
        }
    }

    @MainThread
    protected open fun showNetworkError() {
        // Returns without showing anything if the fragment is detached or has no view.
        val activity = activity ?: return
        val view = view ?: return

        // show error message
        val message: String = if (activity.isNetworkAvailable())
            getString(R.string.label_general_error_message)
        else
            getString(R.string.label_no_connection)

        val textColorError = activity.getColorOrBlack(R.attr.colorError)
        val dismiss = getString(R.string.label_dismiss)

        // The snackbar length is 7000, and its action only dismisses it.
        view.createSnackbar(
            text = message,
            action = dismiss,
            actionBackgroundColor = textColorError,
            length = 7000,
            actionPress = { it.dismiss() }
        )
    }

    /**
     * Unlike showNetworkError, only the view is required, and the activity is passed to
     * getColorOrBlack even when it is null.
     */
    protected fun showErrorMessage(message: String) {
        val view = view ?: return
        val errorColor = activity.getColorOrBlack(R.attr.colorError)
        view.createSnackbar(
            text = message,
            action = getString(R.string.label_dismiss),
            actionBackgroundColor = errorColor,
            length = 7000,
            actionPress = { it.dismiss() }
        )
    }

    @MainThread
    protected fun showMessage(
        message: String,
        @StringRes actionLabelRid: Int = R.string.label_dismiss,
        @AttrRes actionColor: Int = R.attr.colorPrimaryInverse
    ) {
        // Nothing is shown when there is no view.
        val view = view ?: return

        // By default the action shows the dismiss label in the inverse primary colour, and callers
        // may replace either one.
        val buttonTextColor = activity.getColorOrBlack(actionColor)
        val dismiss = getString(actionLabelRid)

        view.createSnackbar(
            text = message,
            action = dismiss,
            actionBackgroundColor = buttonTextColor,
            length = 7000,
            actionPress = { it.dismiss() }
        )
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the view exists, so the observers can read viewLifecycleOwner.
        observeViewModel()
    }

    /**
     * Called on each run of observeViewModel, and the model it returns supplies errorEvent,
     * errorResId and errorMessage.
     */
    protected abstract fun createViewModel(): BaseViewModel

    /**
     * Calls [showDialog] on this fragment's lifecycle with `false`, keeping the default for the last flag.
     */
    protected fun registerLifecycleObserver() {
        showDialogWithLifecycle(lifecycle, false)
    }

    /**
     * Calls [showDialog] on this fragment's lifecycle with `true`, keeping the default for the last flag.
     */
    protected fun registerLifecycleObserverSafely() {
        showDialogWithLifecycle(lifecycle, true)
    }

    /**
     * Called by the tracing instrumentation to store the trace in the trace field.
     */
    override fun _nr_setTrace(newsTrace: Trace?) {
        try {
            trace = newsTrace
        } catch (e: Exception) {
        }
    }
}
