/*
 * Shows one of three map fragments in a single container and sends Back and Up presses to
 * whichever one is attached. The Launcher companion puts the from-main flag and delivery method
 * into the intent, starts the activity and applies a slide-in. onCreate picks the fragment from
 * intent extras only on first creation. Both navigation handlers find the attached fragment by the
 * string of its class and let it close an inner panel before the activity closes. currentFragment
 * receives forwarded activity results.
 */
package com.lanlenia.android.locationmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import constants.DeliveryMethod
import constants.IntentExtraKeys
import app.ui.extensions.slideIn
import app.ui.extensions.findFragment
import app.ui.extensions.addFragment
import app.ui.ext.setGoneOrVisible

/**
 * Location selection on map
 */
@AndroidEntryPoint
class LocationMapActivity : Hilt_LocationMapActivity() {

    companion object Launcher {

        /**
         * Only the from-main and delivery-method extras are set here, so onCreate's first two
         * branches are false; for example, PICK_UP opens LocationMapFragment and any other method
         * falls through to the final LocationMapFragment2 branch.
         */
        fun start(
            activity: Activity,
            fromMain: Boolean,
            deliveryMethod: String) {
            val intent = Intent(activity, LocationMapActivity::class.java).apply {
                putExtra(IntentExtraKeys.keyFromMain(), fromMain)
                putExtra(IntentExtraKeys.keyDeliveryMethod(), deliveryMethod)
            }
            activity.startActivity(intent)
            // Runs on the calling activity after startActivity has been called, so the transition
            // belongs to this launch.
            activity.slideIn()
        }

    }

    // ================================================================================
    // Member variables
    // ================================================================================

    private var currentFragment: Fragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment stored in currentFragment during onCreate gets the result; when it is
        // null, the safe call does nothing.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {

        // The first fragment found wins, checked in this order: LocationMapFragment2, then
        // LocationMapFragment, then LocationMapPreviewFragment.
        val fragment =
                findFragment(LocationMapFragment2::class.java.toString())
                        ?: findFragment(LocationMapFragment::class.java.toString())
                        ?: findFragment(LocationMapPreviewFragment::class.java.toString())

        // When no condition inside a branch matches, nothing is called, so the press is used up
        // and the activity stays open. For example, a preview fragment whose select-address layout
        // is showing, with from-main false, ignores Back.
        when (fragment) {
            is LocationMapPreviewFragment -> {
                when {
                    // A hidden select-address layout takes priority over the from-main check, so
                    // that first press only resets loading.
                    fragment.isSelectAddressLayoutHidden() -> fragment.resetLoading()
                    intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false) -> super.onBackPressed()
                }
            }
            is LocationMapFragment2 -> {
                when {
                    fragment.isLoading() -> fragment.hideCurrentLocationPanel()
                    intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false) -> super.onBackPressed()
                }
            }
            is LocationMapFragment -> when {
                // The store list is checked before the store detail, so a press with both open
                // only dismisses the search, and the detail closes on the next press.
                fragment.isStoreListExpanded() -> fragment.dismissSearch()
                fragment.isStoreDetailShown() -> fragment.hideStoreDetail()
                intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false) -> super.onBackPressed()
            }
            else -> if (intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false)) super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_fragment_container)

        // With saved state the fragment manager restores the previous fragment, so adding another
        // here would put a second one in the container.
        if (savedInstanceState == null) {
            // The branches are checked in order and the first true one wins: address map,
            // onboarding, pick-up method, location delivery, then the default.
            when {
                intent.getBooleanExtra(IntentExtraKeys.keyAddressMap(), false) -> {
                    val fragment = LocationMapFragment2.Factory.newInstance(
                            flagOne = intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false),
                            flagTwo = intent.getBooleanExtra(IntentExtraKeys.keyIsPickup(), false),
                            serviceType = intent.getStringExtra(IntentExtraKeys.keyDeliveryMethod())
                                    ?: DeliveryMethod.DELIVERY.value,
                            flagThree = intent.getBooleanExtra(IntentExtraKeys.keyIsCurrent(), false)
                    )
                    addFragment(fragment, R.id.fragment_container)
                }

                intent.getBooleanExtra(IntentExtraKeys.keyIsOnboarding(), false) -> {
                    // The from-main and pick-up extras are passed in as isTableOrder and
                    // isCheckout.
                    val fragment = LocationMapPreviewFragment.newInstance(
                            isTableOrder = intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false),
                            isCheckout = intent.getBooleanExtra(IntentExtraKeys.keyIsPickup(), false)
                    )
                    currentFragment = fragment
                    addFragment(fragment, R.id.fragment_container)
                }
                // A missing delivery-method extra is null and never equals PICK_UP, so it falls
                // through to the later branches.
                intent.getStringExtra(IntentExtraKeys.keyDeliveryMethod()) == DeliveryMethod.PICK_UP.value -> {
                    val fragment = LocationMapFragment.newInstance(
                            usingCurrentLocation = intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false),
                            isFlagL = intent.getBooleanExtra(IntentExtraKeys.keyIsPickup(), false),
                            serviceType = intent.getStringExtra(IntentExtraKeys.keyDeliveryMethod())
                                    ?: DeliveryMethod.DELIVERY.value,
                            isFlagM = intent.getBooleanExtra(IntentExtraKeys.keyIsCurrent(), false)
                    )
                    currentFragment = fragment
                    addFragment(fragment, R.id.fragment_container)
                }

                intent.getBooleanExtra(IntentExtraKeys.keyIsLocationDelivery(), false) -> {
                    val fragment = LocationMapFragment2.newInstance(
                            flagOne = intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false),
                            flagTwo = intent.getBooleanExtra(IntentExtraKeys.keyIsPickup(), false),
                            serviceType = intent.getStringExtra(IntentExtraKeys.keyDeliveryMethod())
                                    ?: DeliveryMethod.DELIVERY.value,
                            flagThree = intent.getBooleanExtra(IntentExtraKeys.keyIsCurrent(), false)
                    )
                    currentFragment = fragment
                    addFragment(fragment, R.id.fragment_container)
                }

                else -> {
                    val fragment = LocationMapFragment2.newInstance(
                            flagOne = intent.getBooleanExtra(IntentExtraKeys.keyFromMain(), false),
                            flagTwo = intent.getBooleanExtra(IntentExtraKeys.keyIsPickup(), false),
                            serviceType = intent.getStringExtra(IntentExtraKeys.keyDeliveryMethod())
                                    ?: DeliveryMethod.DELIVERY.value,
                            flagThree = intent.getBooleanExtra(IntentExtraKeys.keyIsCurrent(), false)
                    )
                    currentFragment = fragment
                    addFragment(fragment, R.id.fragment_container)
                }
            }
        }

        // This runs on every creation, including recreation from saved state, unlike the fragment
        // setup above.
        findViewById<View>(R.id.imageBackground).setGoneOrVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Up button is handled here; every other item goes straight to the superclass.
        if (item.itemId == android.R.id.home) {
            val fragment =
                    findFragment(LocationMapFragment2::class.java.toString())
                            ?: findFragment(LocationMapFragment::class.java.toString())
                            ?: findFragment(LocationMapPreviewFragment::class.java.toString())

            when (fragment) {
                is LocationMapFragment2 -> {
                    // A loading fragment uses Up to hide its current-location panel instead of
                    // navigating.
                    if (fragment.isLoading()) {
                        fragment.hideCurrentLocationPanel()
                    } else {
                        return super.onOptionsItemSelected(item)
                    }
                }
                is LocationMapPreviewFragment -> {
                    if (fragment.isSelectAddressLayoutHidden()) {
                        fragment.resetLoading()
                    } else {
                        return super.onOptionsItemSelected(item)
                    }
                }
                is LocationMapFragment -> return super.onOptionsItemSelected(item)
            }
        } else {
            return super.onOptionsItemSelected(item)
        }
        // Reached when a fragment used the press, or when no map fragment was found; either way
        // the item is reported as handled.
        return true
    }
}
