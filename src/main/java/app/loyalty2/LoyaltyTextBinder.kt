/*
 * Picks the registration label for a TextView from the view model's flags. The change-phone text
 * wins over the checkout text, which wins over the default. A null model leaves the text
 * untouched.
 */
@file:JvmName("LoyaltyTextBinder")

package app.loyalty2

import android.widget.TextView
import com.minor.pizzacompany.R
import com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel

fun TextView.setRegistrationText(model: LoyaltyProgramRegistrationViewModel?) {
  model?.let {
    when {
      model.changePhoneNumberFlow.value == true -> {
        this.text = this.context.getString(R.string.label_login_loyalty_registration_change_phone)
      }
      model.isFromCheckOut.value == true -> this.text =
        this.context.getString(R.string.label_register_loyalty_program_check_out)
      else -> this.text = this.context.getString(R.string.label_register_loyalty_program)
    }
  }
}
