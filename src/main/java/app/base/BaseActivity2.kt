/*
 * Shows the errors a BaseViewModel publishes, for a dialog fragment. Once the activity is created,
 * observeViewModel subscribes to the view model's three error fields under the view's lifecycle.
 * An ErrorResponse event becomes a dismissible snackbar that shows the event's message, or a
 * generic or no-connection message when the event has none. A resource id or string from the other
 * two fields replaces the host activity's title instead of showing a snackbar. Subclasses supply
 * viewModel and may override observeViewModel or showGeneralError.
 */
package app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ui.ext.createSnackbar
import app.ui.util.isNetworkAvailable
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.lanlenia.R
import com.lanlenia.models.ErrorResponse

/**
 * Base dialog fragment that shows the errors of its view model in a snackbar.
 */
@Instrumented
abstract class BaseActivity2: DialogFragment(),TraceFieldInterface {

    /**
     * Stores the trace handed in through TraceFieldInterface in the public trace field.
     */
    override fun _nr_setTrace(trace: Trace?) {
        try {
            this.trace = trace
        } catch (e: Exception) {
        }
    }

    var trace: Trace? = null
    protected abstract val viewModel: BaseViewModel

    /**
     * Observing starts only after super returns. The observers are bound to viewLifecycleOwner, so
     * the fragment's view must exist by now, and the observers are removed when that view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    protected open fun observeViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(::handleError))
        viewModel.errorResId.observe(viewLifecycleOwner, Observer(::handleMessageRes))
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(::handleMessage))
    }

    private fun handleError(event: ErrorResponse?) {
        // A null event, a null message or an empty message falls back to the generic message
        // picked by connectivity; otherwise the event's message is shown.
        if (event?.message != null && event.message.isNotEmpty())
            showErrorSnackbar(event.message.toString())
        else
            showGeneralError()
    }

    /**
     * Although it observes an error field, this puts the string for messageId into the host
     * activity's title, and does nothing when no activity is attached.
     */
    private fun handleMessageRes(messageId: Int) {
        activity?.title = getString(messageId)
    }

    private fun handleMessage(message: String) {
        activity?.title = message
    }

    protected open fun showGeneralError() {
        // With no host activity nothing is shown; otherwise the text depends on whether the
        // network is reachable at this moment.
        val context = activity ?: return
        val errorMessage = getString(
            if (context.isNetworkAvailable())
                R.string.label_general_error_message
            else
                R.string.label_no_connection
        )
        // The snackbar's action only dismisses it
        view?.createSnackbar(
            text = errorMessage,
            action = getString(R.string.label_dismiss),
            actionBackgroundRes = R.color.error_red,
            length = 7000,
            actionPress = { it.dismiss() })
    }

    protected fun showErrorSnackbar(message: String) {
        view?.createSnackbar(
            text = message,
            action = getString(R.string.label_dismiss),
            actionBackgroundRes = R.color.error_red,
            length = 7000,
            actionPress = { it.dismiss() })
    }
}
