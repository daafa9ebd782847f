/*
 * Collects the details for a new tax invoice in a form and returns the saved invoice to the
 * calling activity. The submit button is enabled only while the required fields are filled. A tap
 * builds a TaxInvoice and passes it to TaxInvoiceViewModel. A non-null list on submitResult puts
 * its first invoice under the "tax_invoice" extra and finishes the screen. The binding is created
 * in onCreateView, so the listener setup in onViewCreated and setLoading must run only after it.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding2.AddTaxInvoiceBinding
import app.ui.ext.addTextChangeListener
import app.ui.ext.setVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import dagger.hilt.android.AndroidEntryPoint
import datetime.ProgressDialogHost
import app.ui.extensions.setResult
import app.ui.extensions.finish
import progress.LoadingDialog

@AndroidEntryPoint
class AddTaxInvoiceDetailFragment : Hilt_AddTaxInvoiceDetailFragment<TaxInvoiceViewModel>(), ProgressDialogHost {

    companion object {
        fun newInstance(): AddTaxInvoiceDetailFragment {
            return AddTaxInvoiceDetailFragment()
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it is created on first access and
     * kept across configuration changes.
     */
    override val viewModel: TaxInvoiceViewModel by viewModels()
    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddTaxInvoiceBinding

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Observing with viewLifecycleOwner detaches these observers when the view is
            // destroyed, so they never touch a stale binding.
            loading.observe(viewLifecycleOwner, Observer { isLoading ->
                setLoading(isLoading)
            })
            // An empty list still finishes the screen, but no invoice is placed under the key.
            submitResult.observe(viewLifecycleOwner, Observer { result ->
                if (result != null) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("tax_invoice", result.firstOrNull())
                    )
                    finish()
                }
            })
        }
    }

    private fun setupInputListeners() {
        binding.run {
            // setRawInputType changes only the keyboard class to plain text, leaving the field's
            // display transformation as it is.
            secondEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

            // Tax ID needs 13 characters and the postal code 5
            fun updateSubmitEnabled() {
                // For example, a 12-character tax ID keeps the button disabled even when the other
                // three fields are valid.
                actionButton.isEnabled = fifthEditText.length() == 13 &&
                        thirdEditText.length() > 0 &&
                        secondEditText.length() > 0 &&
                        fourthEditText.length() == 5
            }

            // This first call runs before any text changes, so an empty form starts with the
            // button disabled.
            updateSubmitEnabled()

            actionButton.setOnClickListener {
                // branchId comes from firstEditText, the one field that does not gate the button.
                val newTaxInvoice = TaxInvoice(
                    taxId = fifthEditText.text.toString(),
                    companyName = thirdEditText.text.toString(),
                    companyAddress = secondEditText.text.toString(),
                    branchId = firstEditText.text.toString(),
                    postalCode = fourthEditText.text.toString()
                )
                // The response comes back through submitResult, which observeViewModel handles.
                viewModel.submitTaxInvoice(newTaxInvoice)
            }

            // The one lambda ignores its text argument and re-checks all four fields, so an edit
            // to any of them re-evaluates the whole rule.
            val textWatcher: (String) -> Unit = { updateSubmitEnabled() }

            // firstEditText is not registered, so editing the branch never changes the button
            // state.
            fifthEditText.addTextChangeListener(textWatcher)
            thirdEditText.addTextChangeListener(textWatcher)
            secondEditText.addTextChangeListener(textWatcher)
            fourthEditText.addTextChangeListener(textWatcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        viewModel.trackFormViewed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddTaxInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_menu -> {
                // If the fragment is detached, the click is consumed and nothing else happens.
                val context = activity ?: return true
                // The session starts only when the created client reports back through onResult.
                viewModel.getChatUi(context)
                    .createClient(context)
                    .onResult { result, chatUIClient ->
                        chatUIClient.startChatSession(context)
                    }
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputListeners()
    }

    /**
     * Both properties are lazy, so the child manager and a single LoadingDialog are fetched or
     * created on first use by ProgressDialogHost and then reused.
     */
    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }
    override val progressDialog by lazy {
        LoadingDialog()
    }

    /**
     * Shows the inline progress bar; it does not use progressDialog.
     */
    fun setLoading(loading: Boolean) {
        binding.progressBar.setVisible(loading)
    }
}
