/*
 * Gives a bottom sheet dialog error display typed to its view model V. After the activity is
 * created, it subscribes to the view model's error event, error resource id and error message
 * under the view's lifecycle. Events become dismissible snackbars that use the event's message, or
 * a generic message chosen by connectivity. The resource id and the message only retitle the host
 * activity. Subclasses provide viewModel and may override observeViewModel or showGeneralError.
 */
package app.base

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.ext.createSnackbar
import app.ui.util.isNetworkAvailable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlenia.R
import com.lanlenia.models.ErrorResponse

abstract class BaseBottomSheet<V: BaseViewModel>: BottomSheetDialogFragment() {

    /**
     * Typed as V so that subclasses can read their own view model's fields without a cast.
     */
    protected abstract val viewModel: V

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    /**
     * A subclass that overrides this and still wants the error handling must call super, since
     * nothing else subscribes these three fields.
     */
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

    private fun handleMessageRes(messageId: Int) {
        activity?.title = getString(messageId)
    }

    private fun handleMessage(message: String) {
        activity?.title = message
    }

    protected open fun showGeneralError() {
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

    /**
     * Protected so that subclasses can show their own message in the same dismissible snackbar;
     * nothing is shown when the view is null.
     */
    protected fun showErrorSnackbar(message: String) {
        view?.createSnackbar(
            text = message,
            action = getString(R.string.label_dismiss),
            actionBackgroundRes = R.color.error_red,
            length = 7000,
            actionPress = { it.dismiss() })
    }

}
