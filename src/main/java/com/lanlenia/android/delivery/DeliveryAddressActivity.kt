/*
 * Shows a DeliveryAddressFragment set up by two boolean intent extras, keeps a reference to it
 * across recreation, and forwards activity results to it. Back presses run the default handling
 * first, then a slide-out transition.
 */
package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.ui.ext.setGoneOrVisible

@AndroidEntryPoint
internal class DeliveryAddressActivity : Hilt_DeliveryAddressActivity() {

    /**
     * Assigned on first creation, and looked up from the fragment manager after recreation.
     */
    private var addressFragment: DeliveryAddressFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setupStatusBar()
        setTitle(R.string.label_delivery_activity_title)

        if (savedInstanceState == null) {
            // Each extra is false when the launching intent leaves it out.
            addressFragment = DeliveryAddressFragment.newInstance(
                intent.getBooleanExtra("change_address", false),
                intent.getBooleanExtra("set_selected_address", false)
            )
            replaceFragment(addressFragment!!, R.id.fragment_container)
        } else {
            // After recreation the restored fragment is found by its container id. The safe cast
            // leaves the field null if the container holds a different fragment, and then no
            // results are forwarded.
            addressFragment = supportFragmentManager
                .findFragmentById(R.id.fragment_container) as? DeliveryAddressFragment
        }
        findViewById<View>(R.id.imageBackground).setGoneOrVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment only while a reference is held.
        addressFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }
}
