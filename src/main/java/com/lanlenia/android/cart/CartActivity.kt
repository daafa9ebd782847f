/*
 * Shows the shopping cart screen. It sets up the container layout, status bar, toolbar and title,
 * then places a CartFragment that carries any coupon code from the launching intent, and plays
 * slide animations on entry and on back.
 */
package com.lanlenia.android.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import constants.ArgumentKeys
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.listenForDynamicLink
import app.ui.extensions.slideOut
import app.ui.extensions.slideIn
import app.ui.extensions.replaceFragment

@AndroidEntryPoint
class CartActivity : Hilt_CartActivity<CartViewModel>() {

	override val viewModel by viewModels<CartViewModel>()

	override fun onBackPressed() {
		super.onBackPressed()
		slideOut()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_fragment_container)
		setupStatusBar()
		setupToolbar()
		setTitle(R.string.label_shopping_cart)

		// Runs only on first creation: after recreation the fragment manager restores the existing
		// fragment, and adding another would stack a second cart.
		if (savedInstanceState == null) {
			// The coupon code is null when the intent has no extras or no such key, and it is passed
			// on as null.
			replaceFragment(
				fragment = CartFragment.newInstance(intent?.extras?.getString(ArgumentKeys.COUPON_CODE, null)),
				containerId = R.id.fragment_container
			)
		}
	}

	override fun onStart() {
		super.onStart()
		listenForDynamicLink()
	}

	companion object {

		/**
		 * Passes no coupon extra, so the fragment here gets a null code and no arguments.
		 */
		fun start(activity: Activity) {
			activity.startActivity(Intent(activity, CartActivity::class.java))
			activity.slideIn()
		}
	}
}
