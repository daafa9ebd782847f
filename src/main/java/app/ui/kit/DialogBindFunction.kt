/*
 * Exposes DialogFragmentContainerBinding.bind as a (View) -> binding function, with one shared
 * companion instance for binding delegates.
 */
package app.ui.kit

import android.view.View

import app.binding2.DialogFragmentContainerBinding

internal class DialogBindFunction : (View) -> DialogFragmentContainerBinding {

    companion object {
        val instance = DialogBindFunction()
    }

    override fun invoke(view: View): DialogFragmentContainerBinding {
        return DialogFragmentContainerBinding.bind(view)
    }
}
