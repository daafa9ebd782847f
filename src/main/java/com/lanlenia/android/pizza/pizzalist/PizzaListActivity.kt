/*
 * Hosts the pizza list screen around a single list fragment. On first creation it reads the
 * category id and slide extra from the launching intent and passes them to that fragment. The
 * toolbar title depends on whether the view model reports a pending request. The floating counter
 * button opens the cart, or the authentication screen for signed-out users, and its badge is
 * refreshed whenever the view model's cart list changes.
 */
package com.lanlenia.android.pizza.pizzalist

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.adapter.listenForDynamicLink
import app.binding2.CoordinatorToolbarBinding
import app.constants.IntentFlags
import constants.Params
import app.di.ViewModelFactory
import app.ui.extensions.slideOut
import app.ui.extensions.slideInUp
import app.ui.extensions.slideIn
import app.ui.extensions.addFragment
import app.ui.extensions.setActionBarFlags
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity handling Pizza Options
 */
@AndroidEntryPoint
class PizzaListActivity : Hilt_PizzaListActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var binding: CoordinatorToolbarBinding

    /**
     * Created lazily by the viewModels() delegate and scoped to this activity; the overridden
     * viewModel property simply exposes this instance.
     */
    private val viewModelDelegate: PizzaListViewModel by viewModels()

    override val viewModel: PizzaListViewModel get() {
        return viewModelDelegate
    }

    /**
     * Replaces default back handling: the activity finishes, then slideOut runs.
     */
    override fun onBackPressed() {
        finish()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pizza_list
        )

        setSupportActionBar(binding.toolbar)

        // A pending request switches the title to the first-topping string; otherwise the generic
        // pizza option title is used.
        val toolbarTitle = if (viewModel.hasPendingRequest()) {
            getString(R.string.bogo_title_first_topping)
        } else {
            getString(R.string.title_pizza_option)
        }
        setTitle(toolbarTitle)
        setActionBarFlags(true)

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Missing key falls back to the view model's selectedCategory, then 0; with no extras
            // at all the result is 0 even if selectedCategory is, say, 5.
            val selectedCategoryId = intent.extras
                ?.getInt(Params.categoryIdKey(), viewModel.selectedCategory ?: 0)
                ?: 0

            // A missing slide extra becomes an empty string.
            val pizzaSlideExtra = intent.extras?.getString(Params.pizzaSlideKey()).orEmpty()
            addFragment(
                PizzaListFragment.newInstance(selectedCategoryId, pizzaSlideExtra),
                R.id.flPizzaListContainer,
                true
            )
        }

        binding.counterFab.setOnClickListener {
            navigateToCart()
        }
    }

    override fun onStart() {
        super.onStart()

        listenForDynamicLink()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The badge uses the view model's cartItemCount rather than the emitted list's size, and a
        // null emission leaves the count unchanged.
        viewModel.cartItemList.observe(this, Observer {
            it?.run { setCartCount(viewModel.cartItemCount) }
        })
    }

    fun setCartCount(count: Int) {
        binding.counterFab.count = count
    }

    /**
     * Opens the cart, or the authentication screen when the user is not signed in
     */
    fun navigateToCart() {
        if (viewModel.isSignedIn()) {
            startActivity(Intent(this, CartActivity::class.java))
            slideIn()
        } else {
            navigateToAuthentication()
        }
    }

    private fun navigateToAuthentication() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // Marks the launch as an authentication request for the receiving screen.
        intent.putExtra(IntentFlags.authenticationExtraKey(), true)
        // request code for the authentication result
        startActivityForResult(intent, 1001)
        slideInUp()
    }
}
