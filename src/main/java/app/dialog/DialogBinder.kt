/*
 * A function object that turns an inflated View into its generated view-binding class; the private
 * constructor leaves BINDER as the one shared instance.
 */
package app.dialog

import android.view.View
import com.lanlenia.android.databinding.DialogFragmentEmailHasBeenRegisteredBinding

private class DialogBinder private constructor() : (View) -> DialogFragmentEmailHasBeenRegisteredBinding {

  override fun invoke(view: View): DialogFragmentEmailHasBeenRegisteredBinding {
    return DialogFragmentEmailHasBeenRegisteredBinding.bind(view)
  }

  companion object {
    val BINDER = DialogBinder()
  }
}
