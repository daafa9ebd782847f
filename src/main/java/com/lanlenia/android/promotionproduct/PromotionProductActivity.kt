/*
 * Hosts a PromotionProductFragment on the swap-item screen. It reads six int ids from intent
 * extras, each -1 when absent, and hands them to the fragment. It adds the fragment only on first
 * creation. On back press it runs the default handling and then slideOut, and it starts listening
 * for dynamic links in onStart.
 */
package com.lanlenia.android.promotionproduct

import android.os.Bundle
import android.view.View
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import com.minor.pizzacompany.R
import constants.ArgumentKeys
import constants.ExtraKeys2
import constants.Params
import app.adapter.listenForDynamicLink
import app.ui.ext.setGoneOrVisible

class PromotionProductActivity : Hilt_PromotionProductActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        setupToolbar()
        setupStatusBar()
        title = getString(R.string.label_swap_item)

        val promotionId = intent.getIntExtra(ExtraKeys2.promotionIdKey, -1)
        val itemId = intent.getIntExtra(ExtraKeys2.itemIdKey, -1)
        val optionId = intent.getIntExtra(ExtraKeys2.optionIdKey, -1)
        val quantity = intent.getIntExtra(ArgumentKeys.quantityKey, -1)
        val productId = intent.getIntExtra(ExtraKeys2.productIdKey, -1)
        val cartItemId = intent.getIntExtra(Params.cartItemIdKey, -1)
        // After recreation, the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = PromotionProductFragment.newInstance(promotionId, itemId, optionId, quantity, productId, cartItemId)
            replaceFragment(fragment, R.id.fragment_container)
        }
        findViewById<View>(R.id.imageBackground).setGoneOrVisible()
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }

}
