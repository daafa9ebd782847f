/*
 * Function object that binds an already inflated view to ResultItemBinding.
 */
package com.lanlenia.android.membercard.result

import android.view.View
import app.binding2.ResultItemBinding

object SuccessResultBindingFactory : (View) -> ResultItemBinding {
    override fun invoke(view: View) = ResultItemBinding.bind(view)
}
