/*
 * Hosts one tax-invoice screen in the shared fragment container and picks it from the launching
 * intent. A TaxInvoice under "tax_invoice" opens UpdateTaxInvoiceFragment for that invoice.
 * Without one, an empty AddTaxInvoiceDetailFragment opens.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import shared.IntentExtras
import app.ui.extensions.setActionBarFlags

@AndroidEntryPoint
class RequestTaxInvoiceActivity : Hilt_RequestTaxInvoiceActivity() {
    override fun onBackPressed() {
        // slideOut runs before super.onBackPressed, which may finish the activity.
        slideOut()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.label_tax_invoice_detail)
        setActionBarFlags(true)

        // This is the same key the add fragment uses to return its result.
        val taxInvoice = IntentExtras.get<TaxInvoice>(this, "tax_invoice")
        if (taxInvoice != null) {
            replaceFragment(UpdateTaxInvoiceFragment.newInstance(taxInvoice), R.id.fragment_container)
        } else {
            replaceFragment(AddTaxInvoiceDetailFragment.newInstance(), R.id.fragment_container)
        }
    }
}
