/*
 * Hosts the pending-payment screen. On first creation it places a CheckoutPendingFragment, built
 * from the "order" intent extra, into the container under the tag "javaClass". Back presses are
 * handed to that fragment instead of finishing the activity.
 */
package com.lanlenia.android.checkout.pending

import app.ui.extensions.findFragment
import app.ui.extensions.setActionBarFlags
import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Order
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutPendingActivity : Hilt_CheckoutPendingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_pending)
        setupToolbar()
        title = getString(R.string.label_payment)
        this.setActionBarFlags(true)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CheckoutPendingFragment.newInstance(intent.extras?.get("order") as Order),
                    "javaClass"
                )
                .commitNow()
        }
    }

    override fun onBackPressed() {
        // The lookup tag must match the one used in the transaction above. No super call is made,
        // so back never closes the screen directly.
        val fragment = this.findFragment("javaClass")
        if (fragment is CheckoutPendingFragment) {
            fragment.onBackRequested()
        }
    }
}
