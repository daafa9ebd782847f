/*
 * Bottom sheet that lets the user pick cash, credit card or DorbeTor as payment, backed by a view
 * model shared with the host activity. On creation it restores the icon for the method already
 * held by the view model. Each tap updates the view model and icons, reports the choice by a
 * string key and closes the sheet. Credit card instead launches the card list from the parent
 * fragment, so that fragment receives the result. On dismissal a CheckoutFragment parent is told
 * to refresh its payment method.
 */
package checkout.payment

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import app.ui.ext.setVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.CheckoutFragment
import com.lanlenia.android.creditcard.CreditCardListActivity
import app.binding2.SelectPaymentBottomSheetBinding
import com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel
import common.DeliveryAddressCallbacks
import io.PaymentMethod as PaymentType
import io.PaymentMethod
import app.base.BaseBottomSheet

class SelectPaymentBottomSheet : BaseBottomSheet<SelectPaymentBottomSheetViewModel>() {
    lateinit var binding: SelectPaymentBottomSheetBinding
    /**
     * Scoped to the activity, so the selection outlives this sheet and is shared with other
     * fragments of the same activity.
     */
    override val viewModel by activityViewModels<SelectPaymentBottomSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through a theme wrapper so the sheet's views take TpcTheme whatever theme the
        // host uses.
        binding = SelectPaymentBottomSheetBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.TpcTheme)),
            container,
            false
        )

        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a CheckoutFragment parent is refreshed; any other parent, or none, is left
        // untouched.
        val parent = parentFragment
        if (parent is CheckoutFragment) {
            parent.refreshPaymentMethod()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clear the bottom sheet container's background
        val bottomSheet =
            view.parent as View
        bottomSheet.backgroundTintMode = PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        binding.cardContainer.setOnClickListener { onCashClicked(it) }
        binding.walletContainer.setOnClickListener { onCreditCardClicked(it) }
        binding.cashContainer.setOnClickListener { onDorbeTorClicked(it) }
        binding.payButton.setOnClickListener { onCloseClicked(it) }

        // Restores the icon for the stored method, and cash and DorbeTor are re-selected in the
        // view model. Any other value, null included, leaves the icons as laid out.
        when (viewModel.selectedPaymentMethod) {
            PaymentMethod.CASH -> selectCash()
            PaymentMethod.CREDIT_CARD -> selectCreditCard()
            PaymentMethod.DORBETOR -> selectDorbeTor()
            else -> {
            }
        }
    }

    private fun selectDorbeTor() {
        viewModel.selectDorbeTor()
        updatePaymentVisibility(PaymentType.DORBETOR)
    }

    private fun selectCash() {
        viewModel.selectCash()
        updatePaymentVisibility(PaymentType.CASH)
    }

    /**
     * Unlike the cash and DorbeTor variants, this does not update the view model.
     */
    private fun selectCreditCard() {
        updatePaymentVisibility(PaymentType.CREDIT_CARD)
    }

    private fun onCloseClicked(it: View) {
        dismissAllowingStateLoss()
    }

    private fun openCreditCardList() {
        // With no parent fragment nothing is launched and the sheet stays open.
        parentFragment?.let {
            val intent = Intent(
                context,
                CreditCardListActivity::class.java
            )

            intent.putExtra(DeliveryAddressCallbacks.extraKey, true)
            // Started from the parent fragment rather than this sheet, so the result for this
            // request code reaches the parent after the sheet is dismissed.
            it.startActivityForResult(intent, DeliveryAddressCallbacks.requestCode)
            dismiss()
        }
    }

    private fun onCreditCardClicked(it: View) {
        selectCreditCard()
        openCreditCardList()
        // Reports the change even when no card list was launched because there is no parent
        // fragment.
        viewModel.onPaymentMethodChanged("credit_card")
    }

    private fun onDorbeTorClicked(it: View) {
        selectDorbeTor()
        dismissAllowingStateLoss()
        viewModel.onPaymentMethodChanged("dorbetor")
    }

    private fun onCashClicked(it: View) {
        selectCash()
        dismissAllowingStateLoss()
        viewModel.onPaymentMethodChanged("cash")
    }

    /**
     * Each icon is set visible only for its one matching method, so at most one icon shows at a
     * time.
     */
    private fun updatePaymentVisibility(payment: PaymentType) {
        binding.apply {
            walletIcon.setVisible(payment == PaymentType.CREDIT_CARD)
            cashIcon.setVisible(payment == PaymentType.DORBETOR)
            cardIcon.setVisible(payment == PaymentType.CASH)
        }
    }

    companion object {
        fun newInstance() = SelectPaymentBottomSheet()
    }
}
