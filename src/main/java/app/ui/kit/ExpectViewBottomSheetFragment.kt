/*
 * Shows a view supplied by the caller inside a bottom sheet dialog. The create method passes the
 * view through the constructor. onViewCreated makes the sheet's background transparent, then adds
 * the view to the binding's container at full width and its own height. If there is no view, the
 * sheet dismisses itself.
 */
package app.ui.kit

import android.graphics.Color
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minor.pizzacompany.R

import viewbinding.viewBinding

class ExpectViewBottomSheetFragment(private val expectView: View? = null) : BottomSheetDialogFragment(R.layout.dialog_fragment_bottom_sheet) {

    private val binding by viewBinding(BottomSheetBindFunction.instance)

    override fun onDestroy() {
        super.onDestroy()
        // Also dismisses the dialog when the fragment is destroyed. The safe call skips this when
        // no dialog exists.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // A sheet that the fragment manager recreates, after a rotation or a restored process, has
        // no view to show and closes.
        expectView?.let { binding.bottomSheetContainer.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) }
            ?: dismiss()
    }

    companion object {
        fun create(expectView: View) = ExpectViewBottomSheetFragment(expectView)
    }
}
