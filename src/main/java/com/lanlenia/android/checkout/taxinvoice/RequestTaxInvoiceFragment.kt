/*
 * Lists the user's tax invoices and lets them pick one, add a new one, or edit or delete an
 * existing one. Picking one returns it to the calling activity as a RESULT_OK intent under
 * "tax_invoice". All state lives in the activity-scoped TaxInvoiceViewModel, so other fragments of
 * the same activity see the same list and selection. onViewCreated hands the argument invoice to
 * the view model and wires the list adapter, onResume asks for a refresh, and the observers redraw
 * the list when fetchResult changes. The help menu item starts a chat session through the view
 * model's chat UI.
 */
package com.lanlenia.android.checkout.taxinvoice

import app.ui.extensions.slideIn
import app.ui.extensions.setResult
import app.ui.extensions.finish
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import app.binding2.FragmentRequestTaxInvoiceBinding
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.chat.ChatClientConfig
import com.lanlenia.android.common.chat.ChatHost
import dialogs.DialogUtils
import app.ui.ext.setVisible
import app.ui.ext.show
import app.base.BaseFragment

class RequestTaxInvoiceFragment : BaseFragment<TaxInvoiceViewModel>(), ChatHost {

    /**
     * Assigned in onCreateView, so any access before that point throws because the lateinit is
     * still uninitialised.
     */
    private lateinit var binding: FragmentRequestTaxInvoiceBinding

    /**
     * Scoped to the host activity rather than this fragment, so the view model and its loaded
     * invoices survive fragment recreation and are shared with sibling fragments.
     */
    private val viewModelDelegate by activityViewModels<TaxInvoiceViewModel>()
    override val viewModel: TaxInvoiceViewModel
        get() = viewModelDelegate

    private val chatClientDelegate = lazy {
        ChatClientConfig()
    }
    override val chatClientConfig: ChatClientConfig by chatClientDelegate

    /**
     * Deferred because childFragmentManager can only be read once the fragment is attached; the
     * chat host reads it on first use.
     */
    private val childFragmentManagerDelegate = lazy {
        childFragmentManager
    }
    override val dialogFragmentManager: FragmentManager by childFragmentManagerDelegate

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // binding is never touched after that.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            setProgressVisible(it)
        })

        // A null result is ignored; otherwise the whole list is redrawn and the add button is
        // shown or hidden according to viewModel.canAddInvoice.
        viewModel.fetchResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.invoiceList.adapter?.notifyDataSetChanged()
                binding.addInvoiceButton.setVisible(viewModel.canAddInvoice)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequestTaxInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the help item is handled and consumed here; every other item returns false without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            activity?.let { activity ->
                val chatBuilder = viewModel.getChatUi(activity).createClient(activity)
                chatBuilder.onResult { _, chatUIClient -> chatUIClient.startChatSession(activity) }
            }
            return true
        }
        return false
    }

    /**
     * Refreshing on every resume makes invoices that were added or updated in the add and update
     * activities appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Keeps the progress overlay drawn above the list so it covers the list while loading.
        binding.progressOverlay.bringToFront()

        // The argument may be null when newInstance was given null, and the view model receives it
        // as is.
        val invoice: TaxInvoice? = arguments?.getParcelable("tax_invoice")
        viewModel.setInvoice(invoice)

        binding.addInvoiceButton.run {
            setOnClickListener {
                // No result is requested; a new invoice shows up through the refresh in onResume.
                startActivity(Intent(context, AddTaxInvoiceDetailActivity::class.java))
                activity?.let {
                    it.slideIn()
                }
            }
            show()
        }

        binding.invoiceList.run {
            val adapter = InvoiceListAdapter(viewModel).also {
                // The position indexes the current fetchResult list, and a null entry at that
                // position is ignored, so nothing is returned.
                it.setOnInvoiceSelected { position ->
                    val invoices = viewModel.fetchResult.value
                    invoices?.let {
                        val invoice = it[position]
                        if (invoice != null) {
                            viewModel.clearSelection()
                            val data = Intent()
                            data.putExtra("tax_invoice", invoice)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }

                // The two labels are added in the same order as the indices 0 (update) and 1
                // (delete) handled by the dialog below.
                it.setOnItemMenuRequested { position ->
                    context?.let {
                        val items = ArrayAdapter<String>(it, android.R.layout.simple_list_item_1).apply {
                            add(getString(R.string.label_menu_update_tax_address))
                            add(getString(R.string.label_menu_delete_tax_address))
                        }

                        AlertDialog.Builder(it).apply {
                            setAdapter(items) { _, i ->
                                when (i) {
                                    0 -> {
                                        val invoices = viewModel.fetchResult.value
                                        // The entry may be null; editInvoice then does nothing.
                                        editInvoice(invoices?.get(position))
                                    }

                                    1 -> {
                                        // Deletion happens only after the user confirms, and an
                                        // invoice without an id is skipped. The negative button
                                        // has no listener, so it only dismisses.
                                        DialogUtils.showConfirm(context, getString(R.string.label_confirm_delete_tax_invoice), DialogInterface.OnClickListener { _, _ ->
                                            val invoices = viewModel.fetchResult.value
                                            val invoice = invoices?.get(position)
                                            invoice?.let {
                                                invoice.id?.let {
                                                    viewModel.deleteInvoice(it)
                                                }
                                            }
                                        }, null, R.string.label_yes, R.string.label_no)
                                                .show()
                                    }
                                }
                            }

                            show()
                        }
                    }
                }
            }

            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressOverlay.setVisible(visible)
    }

    /**
     * Opens UpdateTaxInvoiceActivity with the invoice under "tax_invoice", which that activity
     * requires. A null invoice opens nothing.
     */
    fun editInvoice(invoice: TaxInvoice?) {
        if (invoice != null) {
            val intent = Intent(context, UpdateTaxInvoiceActivity::class.java)
            intent.putExtra("tax_invoice", invoice)
            startActivity(intent)
            activity?.let {
                it.slideIn()
            }
        }
    }

    /**
     * Returns the view model's selectedInvoice, unlike a row tap, which returns the tapped row's
     * invoice.
     */
    fun selectInvoice() {
        val invoice = viewModel.selectedInvoice
        val data = Intent()
        data.putExtra("tax_invoice", invoice)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object Factory {
        /**
         * Stores the invoice, which may be null, under the same "tax_invoice" key that
         * onViewCreated reads back.
         */
        fun newInstance(invoice: TaxInvoice?): RequestTaxInvoiceFragment {
            val fragment = RequestTaxInvoiceFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable("tax_invoice", invoice)
            }
            return fragment
        }
    }
}
