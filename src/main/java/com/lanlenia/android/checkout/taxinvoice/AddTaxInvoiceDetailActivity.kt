/*
 * Shows the add-tax-invoice screen by placing AddTaxInvoiceDetailFragment in a toolbar container
 * titled with the tax invoice detail label, and plays a slide-out transition after the default
 * back handling.
 */
package com.lanlenia.android.checkout.taxinvoice

import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.ui.extensions.setActionBarFlags
import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddTaxInvoiceDetailActivity : BaseActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.label_tax_invoice_detail)
        setActionBarFlags()

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment and replacing it would reset its state.
        if (savedInstanceState == null) {
            replaceFragment(AddTaxInvoiceDetailFragment.newInstance(), R.id.fragment_container)
        }
    }
}
