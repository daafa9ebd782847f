/*
 * Shows one campaign voucher with a barcode of its code and lets the user copy that code to the
 * clipboard. The voucher arrives in the fragment arguments set by newInstance. It is pushed into
 * the view model's LiveData while the view is being created, so onViewCreated can read the code
 * for the barcode. When the view model's code event fires, the cart opens with that code. When its
 * auth event fires, authentication is started for a result, and a successful result opens the cart
 * with the current code.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.cart.CartActivity
import constants.AuthenticationExtras
import constants.CartExtras
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import app.ui.extensions.showFragmentToastText
import app.ui.extensions.finish
import app.binding2.FgfVoucherBinding

class FgfVoucherFragment : Hilt_FgfVoucherFragment<FgfVoucherViewModel>() {

    override val viewModel: FgfVoucherViewModel by viewModels()

    lateinit var binding: FgfVoucherBinding

    override fun onRequestViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FgfVoucherBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The voucher must be set here, before onViewCreated calls getVoucherCode. Missing
        // arguments leave it null, which gives an empty code.
        binding.viewModel = viewModel.apply {
            getVoucher().value = arguments?.getParcelable(ARG_VOUCHER)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.barCodeView.setBarCode(viewModel.getVoucherCode())
        binding.submitButton.setOnClickListener { copyVoucherCode() }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled sign-ins are ignored, so the user stays on the voucher
        // screen.
        if (requestCode == RC_VOUCHER_AUTHENTICATION && resultCode == Activity.RESULT_OK) {
            openCart(viewModel.getVoucherCode())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again for each new view.
        viewModel.getAuthEvent().observe(viewLifecycleOwner) { openAuthentication() }
        viewModel.getVoucherCodeEvent().observe(viewLifecycleOwner) { openCart(it) }
    }

    private fun copyVoucherCode() {
        // The context is null when the fragment is detached, and then nothing is copied.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cm?.setPrimaryClip(ClipData.newPlainText(viewModel.getVoucherCode(), viewModel.getVoucherCode()))

        showFragmentToastText(getString(R.string.toast_voucher_code_copied, viewModel.getVoucherCode()))
    }

    /**
     * Starts the cart with the voucher code as an extra, applies the slide-in transition to the
     * host activity, then calls finish().
     */
    private fun openCart(voucherCode: String) {
        val intent = Intent(context, CartActivity::class.java)
        intent.putExtra(CartExtras.voucherCode, voucherCode)
        startActivity(intent)

        activity?.also { it.slideIn() }
        finish()
    }

    @Suppress("DEPRECATION")
    private fun openAuthentication() {
        val intent = Intent(context, AuthenticationActivity::class.java)
        intent.putExtra(AuthenticationExtras.forResult, true)
        // The result comes back to onActivityResult under RC_VOUCHER_AUTHENTICATION.
        startActivityForResult(intent, RC_VOUCHER_AUTHENTICATION)

        activity?.also { it.slideInUp() }
    }

    companion object {

        private const val RC_VOUCHER_AUTHENTICATION = 3014

        private val ARG_VOUCHER = "arg_voucher"

        /**
         * Build instances through this method so the voucher is in the arguments before
         * onCreateView reads them.
         */
        fun newInstance(voucher: CampaignVoucher): FgfVoucherFragment {
            return FgfVoucherFragment().apply {
                arguments = bundleOf(ARG_VOUCHER to voucher)
            }
        }
    }
}
