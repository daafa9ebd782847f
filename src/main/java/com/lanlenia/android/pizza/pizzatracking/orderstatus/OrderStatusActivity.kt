/*
 * Shows the status of one order by hosting either a delivery or a pick-up status fragment in a
 * single container, chosen from the delivery method that the view model publishes. The Launcher
 * packs the launch options into intent extras. onCreate sets up the layout, and observeViewModel
 * swaps the fragment on each delivery-method value, reading two boolean flags from those extras. A
 * back press either returns to the main screen's home tab or is handed to the shown fragment,
 * which is found by the shared "javaClass" tag.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import constants.DeliveryMethod
import app.ui.extensions.replaceFragment
import app.ui.extensions.findFragment

@AndroidEntryPoint
class OrderStatusActivity : Hilt_OrderStatusActivity<OrderStatusViewModel>() {

    override val viewModel: OrderStatusViewModel by viewModels()

    companion object Launcher {
        fun start(
            activity: Activity,
            shouldBackToMain: Boolean = false,
            shouldShowStoreRating: Boolean = false,
            orderId: Int? = null,
            order: Order? = null,
            deliveryMethod: DeliveryMethod? = null
        ) {
            // The extra keys written here must match the keys read in showFragment and
            // onBackPressed, or the flags fall back to false.
            val intent = Intent(activity, OrderStatusActivity::class.java)
            intent.putExtra("order_delivery_method", deliveryMethod)
            intent.putExtra("should_back_to_main", shouldBackToMain)
            intent.putExtra("should_show_store_rating", shouldShowStoreRating)
            intent.putExtra("order_id", orderId)
            intent.putExtra("order", order)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupStatusBar()
        setTitle(getString(R.string.title_order_status))
        setupToolbar()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted value replaces the shown fragment, so a repeated emission rebuilds the
        // fragment from the start.
        viewModel.deliveryMethod.observe(this) { deliveryMethod ->
            showFragment(deliveryMethod)
        }
    }

    private fun showFragment(deliveryMethod: DeliveryMethod) {
        // If the activity was started without extras, no fragment is shown at all; a flag that is
        // missing from the extras defaults to false.
        intent?.extras?.let {
            val shouldShowStoreRating =
                it.getBoolean("should_show_store_rating", false)
            val shouldBackToMain =
                it.getBoolean("should_back_to_main", false)
            // Any method other than DELIVERY gets the pick-up fragment.
            if (deliveryMethod == DeliveryMethod.DELIVERY) {
                // The "javaClass" tag must match the lookup in onBackPressed, or back presses will
                // not reach this fragment.
                replaceFragment(
                    OrderStatusDeliveryFragment.newInstance(shouldShowStoreRating, shouldBackToMain),
                    R.id.fragment_container, true, "javaClass"
                )
            } else {
                replaceFragment(
                    OrderStatusPickUpFragment.newInstance(shouldShowStoreRating, shouldBackToMain),
                    R.id.fragment_container, true, "javaClass"
                )
            }
        }
    }

    /**
     * The whole body runs inside the extras check, so without extras a back press does nothing.
     */
    override fun onBackPressed() {
        intent?.extras?.let {
            val shouldBackToMain =
                it.getBoolean("should_back_to_main", false)
            // For example, after start(activity, shouldBackToMain = true), pressing back opens the
            // main screen on its home tab and finishes this screen.
            if (shouldBackToMain) {
                MainActivity.startMainActivity(this, R.id.navigation_home)
                finish()
            } else {
                // When the value is null or not DELIVERY, the pick-up fragment is looked up; if
                // the tagged fragment is not of the expected type, the safe cast yields null and
                // nothing happens.
                val delivery = viewModel.deliveryMethod.value
                if (delivery == DeliveryMethod.DELIVERY) {
                    (findFragment("javaClass") as? OrderStatusDeliveryFragment)?.handleBackPress()
                } else {
                    (findFragment("javaClass") as? OrderStatusPickUpFragment)?.handleBackPress()
                }
            }
        }
    }
}
