/*
 * Shows an AddDeliveryAddressFragment, built from the launching intent, in one fragment container,
 * after setting up the toolbar, title and status bar.
 */
package com.lanlenia.android.delivery

import android.os.Bundle
import android.view.View
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.replaceFragment
import app.ui.ext.setGoneOrVisible

@AndroidEntryPoint
internal class AddDeliveryAddressActivity : Hilt_AddDeliveryAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.title_add_address)
        setupStatusBar()

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            val frg = AddDeliveryAddressFragment.newInstance(intent)
            replaceFragment(frg, R.id.fragment_container)
        }
        findViewById<View>(R.id.imageBackground).setGoneOrVisible()
    }
}
