/*
 * Hosts the address search screen by placing a SearchAddressFragment into a container layout.
 */
package com.lanlenia.android.delivery.search

import android.os.Bundle
import com.minor.pizzacompany.R
import app.ui.extensions.replaceFragment

class SearchAddressActivity : Hilt_SearchAddressActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fragment_container)
    setupToolbar()
    setupStatusBar()

    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a duplicate.
    if (savedInstanceState == null) {
      replaceFragment(SearchAddressFragment.create(), R.id.fragment_container, false)
    }
  }
}
