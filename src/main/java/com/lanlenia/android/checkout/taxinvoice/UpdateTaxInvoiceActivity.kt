/*
 * Shows the edit screen for one tax invoice by placing UpdateTaxInvoiceFragment, built from the
 * invoice passed in the launching intent, in a toolbar container. It plays a slide-out transition
 * after the default back handling.
 */
package com.lanlenia.android.checkout.taxinvoice

import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import shared.IntentExtras
import app.ui.extensions.setActionBarFlags
import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateTaxInvoiceActivity : BaseActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.label_update_tax_invoice)
        setActionBarFlags(true)

        // Runs only on first creation, since a recreated activity gets its restored fragment back.
        // The cast needs a non-null TaxInvoice under "tax_invoice", as
        // RequestTaxInvoiceFragment.editInvoice supplies.
        if (savedInstanceState == null) {
            val invoice = IntentExtras.get<TaxInvoice>(this, "tax_invoice") as TaxInvoice
            replaceFragment(UpdateTaxInvoiceFragment.newInstance(invoice), R.id.fragment_container)
        }
    }
}
