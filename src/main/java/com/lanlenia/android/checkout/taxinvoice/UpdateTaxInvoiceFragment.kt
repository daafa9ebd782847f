/*
 * A form screen for editing tax invoice details, pre-filled from the invoice passed in its
 * arguments. onCreateView stores the view binding, and onViewCreated then attaches text watchers
 * and fills the fields. Each edit re-checks every field to enable or disable submit. Submitting
 * builds a TaxInvoice from the fields, keeps the argument invoice's id, and passes it to the view
 * model. Observers show the progress bar while loading and, once a non-null result arrives, return
 * its first invoice as the activity result and close the activity.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import app.ui.extensions.setActivityResult
import app.ui.extensions.finishActivity
import app.binding2.FragmentUpdateTaxInvoiceBinding
import app.ui.ext.setVisible
import chat.ChatUIClient as ChatUiClient
import progress.LoadingDialog
import datetime.ProgressDialogHost

class UpdateTaxInvoiceFragment :
    Hilt_UpdateTaxInvoiceFragment<TaxInvoiceViewModel>(),
    ProgressDialogHost {
    private lateinit var binding: FragmentUpdateTaxInvoiceBinding
    override val viewModel: TaxInvoiceViewModel by viewModels()
    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // Tracking is in onCreate, not onViewCreated, so a new view for the same fragment instance
        // does not track the form again.
        viewModel.trackFormViewed()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentUpdateTaxInvoiceBinding.inflate(inflater, container, false).run {
        // The lateinit binding is only assigned here, so every other use of it must run after
        // onCreateView.
        binding = this
        root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is reported as handled even when there is no activity; any other item
        // returns false and is left to other handlers.
        return if (item.itemId == R.id.help_menu) {
            activity?.let { activity ->
                viewModel
                    .getChatUi(activity)
                    .createClient(activity)
                    .onResult { _, chatUi -> (chatUi as ChatUiClient).startChatSession(activity) }
            }
            true
        } else {
            false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // This runs after setupListeners, so text set by bindInvoice passes through the watchers.
        // Without an argument invoice, the fields stay empty.
        arguments?.getParcelable<TaxInvoice>(ARGUMENT_TAX_INVOICE)?.let(::bindInvoice)
    }

    private fun setupListeners() {
        binding.businessAddressEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.submitButton.setOnClickListener {
            submitTaxInvoice(this, binding, it)
        }
        // One watcher is shared by all four fields. Only afterTextChanged acts, re-checking every
        // field at once.
        val inputTextWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            }
        binding.taxIdEditText.addTextChangedListener(inputTextWatcher)
        binding.businessNameEditText.addTextChangedListener(inputTextWatcher)
        binding.businessAddressEditText.addTextChangedListener(inputTextWatcher)
        binding.postalCodeEditText.addTextChangedListener(inputTextWatcher)
    }

    // Submitting needs a 13-digit tax id, a business name and address, and a 5-digit postal code.
    private fun updateSubmitState() {
        // Only lengths are checked, not the kind of characters. For example, a 13-character tax
        // id, name "A", address "B" and a 4-character postal code leave submit disabled until the
        // postal code reaches 5. The branch field is not checked.
        binding.submitButton.isEnabled =
            binding.taxIdEditText.length().let { it == 13 } &&
            binding.businessNameEditText.length().let { it > 0 } &&
            binding.businessAddressEditText.length().let { it > 0 } &&
            binding.postalCodeEditText.length().let { it == 5 }
    }

    private fun submitTaxInvoice(
        fragment: UpdateTaxInvoiceFragment,
        binding: FragmentUpdateTaxInvoiceBinding,
        view: View,
    ) {
        // The id is read again from the arguments, so it is null when the fragment was opened
        // without an invoice. companyNameInput supplies branchId, matching how bindInvoice fills
        // it.
        fragment.viewModel.fetchTaxInvoices(
            TaxInvoice(
                taxId = binding.taxIdEditText.text.toString(),
                companyName = binding.businessNameEditText.text.toString(),
                companyAddress = binding.businessAddressEditText.text.toString(),
                branchId = binding.companyNameInput.text.toString(),
                id = fragment.arguments?.getParcelable<TaxInvoice>(ARGUMENT_TAX_INVOICE)?.id,
                postalCode = binding.postalCodeEditText.text.toString(),
            ),
        )
    }

    private fun bindInvoice(invoice: TaxInvoice) {
        binding.taxIdEditText.setTextWithLabel(invoice.taxId)
        binding.businessNameEditText.setTextWithLabel(invoice.companyName)
        binding.businessAddressEditText.setTextWithLabel(invoice.companyAddress)
        binding.companyNameInput.setTextWithLabel(invoice.branchId)
        binding.postalCodeEditText.setTextWithLabel(invoice.postalCode)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            loading.observe(viewLifecycleOwner, ::showProgress)
            // A null fetchResult is ignored by returnInvoiceAndClose, so only a non-null list
            // closes the screen.
            fetchResult.observe(viewLifecycleOwner, ::returnInvoiceAndClose)
        }
    }

    private fun returnInvoiceAndClose(result: List<TaxInvoice>?) {
        result?.let {
            // The result extra uses the same key as the fragment argument, so the caller reads it
            // back with ARGUMENT_TAX_INVOICE.
            setActivityResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    ARGUMENT_TAX_INVOICE,
                    result.first(),
                ),
            )
            finishActivity()
        }
    }

    fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    companion object {
        /**
         * The invoice is stored in the fragment's arguments Bundle, which the fragment manager
         * restores when the fragment is recreated, so onViewCreated and submitTaxInvoice can still
         * read it.
         */
        fun newInstance(taxInvoice: TaxInvoice) = UpdateTaxInvoiceFragment().apply {
            arguments =
                Bundle().apply {
                    putParcelable(ARGUMENT_TAX_INVOICE, taxInvoice)
                }
        }

        private const val ARGUMENT_TAX_INVOICE = "tax_invoice"
    }
}
