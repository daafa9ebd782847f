/*
 * Shows a fragment's view model errors. Once the activity is created, observeViewModel subscribes
 * under the view's lifecycle. Error events go to a snackbar whose action background is the color
 * resolved from the colorError attribute, while error resource ids and strings go to the host
 * activity's title. An event with a non-empty message shows that message; otherwise
 * showGeneralError picks the generic or no-connection text by current connectivity. Subclasses
 * give viewModel and may override observeViewModel or showGeneralError, and trace holds what
 * TraceFieldInterface sets.
 */
package app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.ext.createSnackbar
import app.ui.util.getColorOrBlack
import app.ui.util.isNetworkAvailable
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.lanlenia.R
import com.lanlenia.models.ErrorResponse

/**
 * Base fragment that shows the errors of its view model in a snackbar.
 */
@Instrumented
abstract class BaseFragment<V : BaseViewModel> : Fragment(), TraceFieldInterface {

    override fun _nr_setTrace(trace: Trace?) {
        try {
            this.trace = trace
        } catch (e: Exception) {
        }
    }

    var trace: Trace? = null

    protected abstract val viewModel: V

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    protected open fun observeViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(::handleError))
        // The resource id and the string are handled inline here and set the host activity's
        // title, not a snackbar.
        viewModel.errorResId.observe(viewLifecycleOwner) { activity?.title = getString(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { activity?.title = it }
    }

    private fun handleError(event: ErrorResponse?) {
        if (event?.message != null && event.message.isNotEmpty()) {
            showErrorMessage(event.message.toString())
        } else
            showGeneralError()
    }

    /**
     * Both defaults are computed on each call: the generic error text and the colorError color of
     * the current activity. A caller can therefore pass just a message, or nothing at all.
     */
    protected fun showErrorMessage(
        message: String = getString(R.string.label_general_error_message),
        color: Int = activity.getColorOrBlack(R.attr.colorError)
    ) {
        view?.createSnackbar(
            text = message,
            actionBackgroundColor = color,
            action = getString(R.string.label_dismiss),
            length = 7000,
            actionPress = { it.dismiss() })
    }

    protected open fun showGeneralError() {
        val context = activity ?: return
        // The snackbar's action only dismisses it
        view?.createSnackbar(
            text = getString(if (context.isNetworkAvailable())
                R.string.label_general_error_message
            else
                R.string.label_no_connection),
            actionBackgroundColor = context.getColorOrBlack(R.attr.colorError),
            action = getString(R.string.label_dismiss),
            length = 7000,
            actionPress = { it.dismiss() })
    }
}
