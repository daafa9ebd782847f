/*
 * Hosts the driver tracker screen. On first creation it reads an Order and an optional
 * TrackingInfo from the launching intent and places a RealtimeTrackerFragment built from them in
 * the fragment container.
 */
package com.lanlenia.android.realtimetracker

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import constants.BundleKeys
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.replaceFragment

@AndroidEntryPoint
class RealtimePizzaTrackerActivity : Hilt_RealtimePizzaTrackerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setupStatusBar()
        title = getString(R.string.label_driver_tracker)
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // here would reset its state.
        if (savedInstanceState == null) {
            // Either value may be null if the extra is absent; the fragment only pushes non-null
            // values into the view model.
            val order = intent.extras?.getParcelable<Order>(BundleKeys.orderKey())
            val trackingInfo = intent?.extras?.getParcelable<TrackingInfo>(BundleKeys.trackingInfoKey())
            replaceFragment(RealtimeTrackerFragment.newInstance(order, trackingInfo), R.id.fragment_container, false)
        }
    }

}
