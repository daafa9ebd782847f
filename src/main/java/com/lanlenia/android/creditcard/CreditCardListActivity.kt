/*
 * Hosts the credit card list: it shows the container layout, adds the list fragment with flags
 * read from the launching intent, and routes back presses to that fragment, finishing when none is
 * found.
 */
package com.lanlenia.android.creditcard

import android.os.Bundle
import com.minor.pizzacompany.R
import app.binding2.FragmentContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import ext.applyTopInset
import extra.Keys
import app.ui.extensions.findFragment
import app.ui.extensions.addFragment

@AndroidEntryPoint
class CreditCardListActivity : Hilt_CreditCardListActivity() {
    /**
     * Inflates on first access in onCreate, without locking.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ActivityBindingInflater(this))
    private val binding get() = bindingLazy.value as FragmentContainerBinding
    override fun onBackPressed() {
        // The tag is the fragment class's toString text.
        val tag = CreditCardListFragment::class.java.toString()
        when (val fragment = findFragment(tag)) {
            is CreditCardListFragment -> {
                fragment.handleBackPress()
            }
            else -> finish()
        }
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        setContentView(binding.coordinatorLayout)
        setupStatusBar()
        setupToolbar()
        title = getString(R.string.label_credit_cards)
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding it again would duplicate it.
        if (instance == null) {
            val bool = intent.getBooleanExtra(Keys.BUSY, false)
            val arguments = intent.getBooleanExtra(Keys.SWAP_SCREEN, false)
            val fragment = CreditCardListFragment.newInstance(bool, arguments)
            addFragment(fragment, R.id.fragment_container, true)
        }
        applyTopInset(binding.imageBackground)
    }
}
