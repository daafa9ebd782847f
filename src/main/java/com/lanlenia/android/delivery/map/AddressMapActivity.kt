/*
 * Hosts the delivery map screen. It inflates a fragment container, sets up the toolbar and status
 * bar, and on first creation builds an AddressMapFragment from the launching intent's extras. The
 * flags default to false and the location to null when the intent or extra is absent.
 */
package com.lanlenia.android.delivery.map

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.delivery.entity.Location
import constants.ArgumentKeys
import constants.ExtraKeys
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.replaceFragment

@AndroidEntryPoint
class AddressMapActivity : Hilt_AddressMapActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fragment_container)

    setupToolbar()
    setupStatusBar()

    title = getString(R.string.title_delivery_map)
    supportActionBar?.elevation = 0f

    // This runs only on first creation. After recreation the fragment manager restores the
    // existing fragment, so replacing it here again would discard its state.
    if (savedInstanceState == null) {
      val showAddress = intent?.getBooleanExtra(ArgumentKeys.SHOW_DELIVERY_ADDRESS, false) == true
      val setSelectedAddress = intent?.getBooleanExtra(ExtraKeys.SET_SELECTED_ADDRESS, false) == true
      val location =
        intent?.getParcelableExtra<Location>(ArgumentKeys.DELIVERY_ADDRESS)

      replaceFragment(
        AddressMapFragment.newInstance(showAddress, setSelectedAddress, location, setAsSelectedAddress = intent?.getBooleanExtra("set_selected_address", false) ?: false),
        R.id.fragment_container,
      )
    }
  }
}
