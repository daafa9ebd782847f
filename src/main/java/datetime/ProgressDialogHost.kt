package datetime

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import progress.LoadingDialog
import app.utils.showDialog

// Shows a progress dialog bound to a lifecycle and force-dismisses it when the owner pauses.
interface ProgressDialogHost : LifecycleEventObserver {
    /**
     * Only ON_PAUSE acts, so a showing progress dialog never stays up once the owner pauses.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.i(
            "showProgressDialog",
            "onStateChanged ${source.lifecycle.currentState} event $event isShowing ${progressDialog.isShowing()}"
        )
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                if (progressDialog.isShowing()) {
                    Log.i(
                        "showProgressDialog",
                        "force dismiss lifecycle ${source.lifecycle.currentState} event $event isShowing ${progressDialog.isShowing()}"
                    )
                    progressDialog.dismiss()
                }
            }

            else -> {
            }
        }
    }

    fun showDialogWithLifecycle(
        lifecycle: Lifecycle,
        show: Boolean = true,
        ignoreProgressSetting: Boolean = false
    ) {
        lifecycle.addObserver(this)
        Log.i(
            "showProgressDialog",
            "show $show lifecycle ${lifecycle.currentState} isShowing ${progressDialog.isShowing()}"
        )
        if (show) {
            val dialog = progressDialog
            // Skips showing when the dialog is already up, added or on its way (its fragment
            // manager is set as its add is committed), or the lifecycle is below STARTED, so the
            // same dialog is never added twice.
            if (!dialog.isShowing() && dialog.fragmentManager == null &&
                lifecycle.currentState
                    .isAtLeast(Lifecycle.State.STARTED)
            ) {
                dialogFragmentManager.showDialog(dialog)
            }
        } else {
            // Hiding is a no-op when the dialog is not showing.
            val dialog = progressDialog
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Implementers supply the dialog and the fragment manager that hosts it.
     */
    val progressDialog: LoadingDialog
    val dialogFragmentManager: FragmentManager
}
