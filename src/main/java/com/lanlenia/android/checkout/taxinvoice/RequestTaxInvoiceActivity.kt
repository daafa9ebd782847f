package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import activityext.BackNavigation
import activityext.FragmentNavigator
import shared.IntentExtras
import activityext.ToolbarHelper

@AndroidEntryPoint
class RequestTaxInvoiceActivity : BaseActivity() {
    /**
     * BackNavigation runs before super, which closes the activity.
     */
    override fun onBackPressed() {
        BackNavigation.onBackPressed(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain R.id.fragment_container for both branches below.
        setContentView(R.layout.activity_fragment_container)
        initToolbar()
        title = getString(R.string.label_tax_invoice_detail)
        ToolbarHelper.setup(this, true)

        // A "tax_invoice" extra means edit mode. Without it, the add form opens.
        val taxInvoice = IntentExtras.get<TaxInvoice>(this, "tax_invoice")
        if (taxInvoice != null) {
            FragmentNavigator.replaceFragment(this, UpdateTaxInvoiceFragment.newInstance(taxInvoice), R.id.fragment_container)
        } else {
            FragmentNavigator.replaceFragment(this, AddTaxInvoiceDetailFragment.newInstance(), R.id.fragment_container)
        }
    }
}
