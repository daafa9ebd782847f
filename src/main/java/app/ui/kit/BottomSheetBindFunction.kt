/*
 * Wraps BottomSheetBinding.bind as a function object, so binding delegates can share the single
 * companion instance.
 */
package app.ui.kit

import android.view.View

import app.binding2.BottomSheetBinding

internal class BottomSheetBindFunction : (View) -> BottomSheetBinding {

    companion object {
        val instance = BottomSheetBindFunction()
    }

    override fun invoke(view: View): BottomSheetBinding {
        return BottomSheetBinding.bind(view)
    }
}
