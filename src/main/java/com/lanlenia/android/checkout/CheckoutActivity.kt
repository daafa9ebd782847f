/*
 * Hosts the checkout screen. start packs the cart, the optional items and a category map into an
 * Intent, and onCreate reads the cart and items back to build the CheckoutFragment inside the
 * container.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import app.ui.extensions.addFragment
import app.ui.extensions.setActionBarFlags

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        setupToolbar()
        title = getString(R.string.label_payment)
        setActionBarFlags(true)

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second one.
        if(savedInstanceState == null) {
            // Launching without the cart extra makes this cast of null throw; start always
            // supplies it.
            val syncCart = intent.extras?.get(KEY_SYNC_CART) as SyncCart
            // Null when start was called without items.
            val items = intent.getParcelableArrayListExtra<Item>(KEY_ITEMS)
            addFragment(CheckoutFragment.create(syncCart, items), containerId = R.id.fragment_container)
        }
    }

    companion object {
        private const val KEY_SYNC_CART = "sync_cart_object"
        private const val KEY_ITEMS = "items"

        fun start(
            activity: Activity,
            syncCart: SyncCart,
            items: List<Item>? = null,
            categoryMap : HashMap<Int, String>? = null
        ) {
            val intent = Intent(activity, CheckoutActivity::class.java).apply {
                putExtra(KEY_SYNC_CART, syncCart)

                items?.let {
                    // The extra needs an ArrayList, so any List is copied into one.
                    putParcelableArrayListExtra(KEY_ITEMS, ArrayList(it))
                }
                putExtra(  "categoryMap",categoryMap)
            }
            activity.startActivity(intent)
        }
    }
}
