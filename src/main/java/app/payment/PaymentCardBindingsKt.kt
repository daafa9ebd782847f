/*
 * Extension functions that set up the payment-method section. They control the add-or-change card
 * link, the masked card number, and a pair of radio buttons kept in opposite states. Each bind
 * call replaces the earlier click listener on the link.
 */
package app.payment

import app.binding2.SelectPaymentBinding2
import app.ui.ext.checkRadioButton
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import com.minor.pizzacompany.R

fun SelectPaymentBinding2.bindAddNewCard(block: () -> Unit) {
    tvSelectPaymentAdd.text = root.context.getString(R.string.label_member_card_add_new_credit_card)
    tvSelectPaymentCardNumber.makeGone()
    tvSelectPaymentAdd.setOnClickListener { onAddCardClick(block) }
}

fun SelectPaymentBinding2.bindChangeCard(
    lastDigits: String,
    block: () -> Unit
) {
    tvSelectPaymentAdd.text =
        root.context.getString(R.string.label_member_card_change_credit_card)
    tvSelectPaymentCardNumber.makeVisible()
    // For lastDigits "1234", this shows "****1234".
    tvSelectPaymentCardNumber.text = "****$lastDigits"
    tvSelectPaymentAdd.setOnClickListener { onChangeCardClick(block) }
}

private fun onAddCardClick(block: () -> Unit) {
    block()
}

private fun onChangeCardClick(block: () -> Unit) {
    block()
}

fun SelectPaymentBinding2.updateCreditCardRadioButton() {
    rbSelectPaymentCreditCard.checkRadioButton()
    // The other button takes the opposite of whatever state the first one ends in, so exactly one
    // of the two is checked.
    rbSelectPaymentDorbeTorWallet.isChecked = !rbSelectPaymentCreditCard.isChecked
}

fun SelectPaymentBinding2.updateDorbeTorWalletRadioButton() {
    rbSelectPaymentDorbeTorWallet.checkRadioButton()
    rbSelectPaymentCreditCard.isChecked = !rbSelectPaymentDorbeTorWallet.isChecked
}
