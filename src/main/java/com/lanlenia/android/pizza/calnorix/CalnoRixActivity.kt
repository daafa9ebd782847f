/*
 * Sets up the pizza option screen and decides, on first creation only, which fragment to put in
 * the fragment container. A VIEW intent adds a CalnoRixFragment for the id in the deep link. Any
 * other launch reads its extras, and the pan type chooses between the full-pan fragment and the
 * half-and-half fragment. A floating cart button shows the cart count taken from the view model,
 * and a tap opens the cart or sign-in depending on whether the user is signed in. A deep link that
 * arrives while the activity is running goes to the fragment already shown, or adds a new one.
 */
package com.lanlenia.android.pizza.calnorix

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.pizza.Pizza
import constants.ArgumentKeys
import ji.AuthenticationKeys
import constants.ExtraKeys
import keys.IntentKeys
import constants.PanType
import constants.PanType.FULL_PAN
import constants.PanType.HALF_N_HALF
import constants.Params
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import app.ui.extensions.slideOut
import app.ui.extensions.addFragment
import app.ui.extensions.findFragment
import app.ui.extensions.setActionBarFlags
import app.adapter.isPizza
import app.adapter.listenForDynamicLink
import app.binding2.CartFabBinding

/**
 * The viewModel override and the observeViewModel hook below come from the Hilt_CalnoRixActivity
 * base.
 */
class CalnoRixActivity : Hilt_CalnoRixActivity() {

    /**
     * [CartFabBinding]
     */
    private lateinit var binding: CartFabBinding

    /**
     * Scoped to this activity and created on first access, so it outlives configuration changes.
     */
    override val viewModel by viewModels<CalnoRixViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here, before the toolbar and counterFab are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pizza_option)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_pizza_option)

        // setupActionBar.
        setActionBarFlags(true)

        // After recreation the fragment manager restores the fragments it already had, so adding
        // them again here would stack duplicates.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent?.action == Intent.ACTION_VIEW) {
                val data = intent.data
                // The deep-link id comes from the last path segment, which must parse as an Int
                // or no fragment is added.
                if (data != null && data.isPizza()) {
                    // For example, a last segment of "42" opens pizza 42, while "abc" or a missing
                    // segment leaves the container empty.
                    data.lastPathSegment?.let { lastPathSegment ->
                        val id = lastPathSegment.toIntOrNull() ?: return@let

                        // Open the pizza fragment
                        addFragment(
                            CalnoRixFragment.newInstance(pizzaId = id), containerId = R.id.fragment_container, addToBackStack = true
                        )
                    }
                }
            } else {
                // If there are no extras, nothing is added; a pan type that matches neither branch
                // also adds nothing.
                intent.extras?.let { extras ->
                    when (PanType.byExtras(extras, IntentKeys.getPanTypeKey())) {
                        // Missing int extras default to 0, except pizza_id and the quantity-key
                        // position, which default to Int.MIN_VALUE. This fragment is not put on
                        // the back stack.
                        FULL_PAN -> {
                            addFragment(

                                CalnoRixFragment.newInstance(
                                    pizza = extras.getParcelable("pizza"),
                                    pizzaId = extras.getInt("pizza_id", Int.MIN_VALUE),
                                    quantity = extras.getInt(ExtraKeys.getSize()),
                                    page = extras.getInt(ExtraKeys.getCrust()),
                                    promotionChanged = extras.getBoolean("promotionChanged"),
                                    position = extras.getInt(ArgumentKeys.getQuantity(), Int.MIN_VALUE),
                                    selectedIndex = extras.getInt(ExtraKeys.getHalfSizeId()),
                                    fallbackIndex = extras.getInt(ExtraKeys.getHalfCrustId()),
                                    isNewYorkPizza = intent.getBooleanExtra("is_new_york_pizza", false),
                                    source = intent.getStringExtra(Params.getSource())
                                ),
                                R.id.fragment_container,
                                false
                            )
                        }
                        // The "pizza" extra is cast straight to Pizza. This fragment is put on the
                        // back stack.
                        HALF_N_HALF -> {
                            val pizza = extras["pizza"] as Pizza
                            addFragment(
                                CalnoRixHnHFragment.newInstance(pizza, intent.getBooleanExtra("is_new_york_pizza", false), intent.getStringExtra(Params.getSource())), R.id.fragment_container, true
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // Set on every onCreate, restored or not, because the listener is not kept across
        // recreation.
        binding.counterFab.setOnClickListener {
            onCheckoutClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from the cart or sign-in screens.
        listenForDynamicLink()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to this activity's lifecycle; a null list leaves the badge as it is, and the shown
        // number is cartItemCount rather than the list size.
        viewModel.cartItemList.observe(this) { items ->
            if (items != null) {
                updateCount(viewModel.cartItemCount)
            }
        }
    }

    fun updateCount(itemCount: Int) {
        binding.counterFab.count = itemCount
    }

    /**
     * Callback for a click on the cart button.
     */
    fun onCheckoutClicked() {
        // Signed-in users go to the cart with a slide transition; everyone else signs in first.
        if (viewModel.isSignedIn()) {
            startActivity(Intent(this, CartActivity::class.java))
            slideIn()
        } else {
            launchAuthentication()
        }
    }

    private fun launchAuthentication() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // The sign-in screen is started for a result with request code 1001, and is marked to
        // proceed to options.
        intent.putExtra(AuthenticationKeys.getProceedToOptions(), true)
        startActivityForResult(intent, 1001)
        slideInUp()
    }

    /**
     * Closes the whole activity without calling super, so fragments added with addToBackStack are
     * not popped one at a time.
     */
    public override fun onBackPressed() {
        finish()
        slideOut()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val uri = intent?.data
        // Only VIEW intents that carry a URI are handled; the id may still be null and is passed
        // on as it is.
        if (uri != null && Intent.ACTION_VIEW == intent?.action) {
            // Null when the URI has no path segment or it is not a whole number.
            val id = uri.lastPathSegment?.toIntOrNull()
            // Fragment clazz
            val clazz = CalnoRixFragment::class.java
            // Looks the fragment up by the text of the class object, such as "class
            // com.lanlenia.android.pizza.calnorix.CalnoRixFragment".
            val fragment = findFragment(clazz.toString())
            if (fragment !== null) {
                if (fragment is CalnoRixFragment) {
                    fragment.setPizzaId(id)
                }
            } else {
                addFragment(
                    CalnoRixFragment.newInstance(pizzaId = id), containerId = R.id.fragment_container, addToBackStack = true
                )
            }
        }
    }
}
