package com.lanlenia.android.membercard.result

import android.view.View
import com.lanlenia.android.databinding.FragmentResultBinding

/**
 * Binds the already-inflated fragment_result view for the viewBinding delegate.
 */
object SuccessResultBindingFactory : (View) -> FragmentResultBinding {
    override fun invoke(view: View) = FragmentResultBinding.bind(view)
}
