package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /**
     * A dialog that asks to confirm [message]; each button runs its listener, if any, and closes
     * the dialog. The caller shows it.
     */
    fun showConfirm(
        context: Context,
        message: String,
        positive: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener?,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int
    ): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveText, positive)
        .setNegativeButton(negativeText, negative)
        .create()
}
