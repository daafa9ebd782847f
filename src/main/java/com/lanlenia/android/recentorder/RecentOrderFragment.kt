/*
 * Shows the user's recent orders in a vertical list and lets them add an order to the cart, change
 * an item in it, or reorder straight into checkout. In onViewCreated the fragment gives the
 * adapter the view model and registers its click callbacks there. It then reacts to the view
 * model's live data: the loading flag toggles the progress bar, new order data redraws the list
 * and the included section, and a non-null synced cart opens checkout. Opening the cart needs
 * sign-in. Otherwise authentication is started for a result, and a successful return opens the
 * cart.
 */
package com.lanlenia.android.recentorder

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recentorder.ui.RecentOrderAdapter
import com.minor.pizzacompany.R
import com.lanlenia.PizzaCounterFab
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.menucategory.CategoryActivity
import progress.LoadingDialog
import app.binding2.RecentOrderBinding2
import datetime.ProgressDialogHost
import extras.AuthIntentKeys
import extras.CategoryIntentKeys
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import app.ui.extensions.showFragmentToastText
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible

class RecentOrderFragment : Hilt_RecentOrderFragment<RecentOrderViewModel>(), ProgressDialogHost {

    /**
     * Built once on first use; progressDialog hands back this same instance every time.
     */
    private val cartRepository by lazy { LoadingDialog() }
    private lateinit var binding: RecentOrderBinding2
    private var shoppingBagFab: PizzaCounterFab? = null
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }
    override val viewModel: RecentOrderViewModel by viewModels()

    companion object {
        fun createInstance(): RecentOrderFragment {
            return RecentOrderFragment()
        }
    }

    override val progressDialog: LoadingDialog get() {
        return cartRepository
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            setLoadingVisible(it)
        }

        viewModel.recentOrdersLiveData.observe(viewLifecycleOwner) {
            // The included section's visibility follows whether orderCount is above zero. The
            // whole list is redrawn because the adapter reads its rows from the view model.
            binding.includedBinding.root.setGoneOrVisible(viewModel.orderCount > 0)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.syncCartLiveData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so only a delivered cart starts checkout.
            if (it != null) {
                startCheckout(it)
            }
        }
    }

    override fun onResume() {
        // When a refresh is due, the list is redrawn, the orders are cleared and loading is
        // switched off before the base onResume runs.
        if (viewModel.shouldRefresh()) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            viewModel.clearOrders()
            viewModel.setLoading(false)
        }
        super.onResume()
    }

    fun onAddToCartClick(position: Int) {
        viewModel.addOrderToCart(position)
        // The toast is shown right after the add request, without waiting for any result.
        showFragmentToastText(
            getString(R.string.alert_item_add_to_cart),
        )
    }

    fun onChangeItemClick(orderPosition: Int, itemPosition: Int) {
        val intent = Intent(context, CategoryActivity::class.java)
        val itemType =
            viewModel.getItemType(orderPosition, itemPosition)
        itemType.putInto(intent, CategoryIntentKeys.itemKey)
        startActivity(intent)
        activity?.slideIn()
    }

    fun onCheckOutClick(position: Int) {
        // The cart is emptied first so the reorder is the only content that reaches checkout
        // through syncCartLiveData.
        viewModel.clearCart()
        viewModel.reorder(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from sign-in started by startAuthentication()
        if (requestCode == 1001) {
            // Any other result, such as a cancelled sign-in, leaves the user here.
            if (resultCode == RESULT_OK) {
                goToCart()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the shopping bag badge never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_shopping_bag, menu)
        // If the item has no action view, shoppingBagFab stays null, and both the click handler
        // and the count updates are skipped.
        val shoppingBagActionView = menu.findItem(R.id.shopping_bag_menu).actionView
        shoppingBagFab = shoppingBagActionView?.findViewById(R.id.pcfShoppingBag)

        shoppingBagFab?.setOnClickListener {
            goToCart()
        }
        // Observation starts here rather than in observeViewModel because the badge view only
        // exists once the menu is inflated.
        observeCartCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecentOrderBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar?.bringToFront()
        with(binding.recyclerView) {
            adapter = RecentOrderAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            context.let { context -> addItemDecoration(SpacingItemDecoration(context, R.dimen.recent_order_item_spacing_half)) }
        }
        viewModel.loadRecentOrders()
        // Adapter row clicks reach these handlers through the view model with the row position;
        // quantity changes also pass the item position.
        viewModel.addToCartListener = ::onAddToCartClick
        viewModel.checkOutListener = ::onCheckOutClick
        viewModel.setQuantityChangeListener(::onChangeItemClick)

        binding.includedBinding.sectionButton.setOnClickListener {
            // The section's button behaves like the system back action.
            activity?.onBackPressed()
        }
    }

    private fun observeCartCount() {
        viewModel.cartItems.observe(viewLifecycleOwner) {
            // The badge is updated only while the fragment is visible. The count comes from
            // viewModel.cartCount, not from the emitted list, and a null emission leaves the badge
            // unchanged.
            if (isVisible) {
                it?.let {
                    shoppingBagFab?.count = viewModel.cartCount
                }
            }
        }
    }

    private fun goToCart() {
        if (viewModel.isSignedIn) {
            activity?.let { context ->
                startActivity(Intent(context, CartActivity::class.java))
                // The slide animation runs on the same activity that launched the screen.
                context.slideIn()
            }
        } else {
            startAuthentication()
        }
    }

    private fun startCheckout(cart: SyncCart) {
        activity?.let { context ->
            CheckoutActivity.start(context, cart)
            context.slideIn()
        }
    }

    private fun startAuthentication() {
        val intent = Intent(context, AuthenticationActivity::class.java)
        // Asks the authentication screen to report back, which onActivityResult relies on.
        intent.putExtra(AuthIntentKeys.resultRequestedKey, true)
        // Request code 1001 must match the check in onActivityResult, or the cart will not open
        // after sign-in.
        startActivityForResult(
            intent,
            1001,
        )
        activity?.let {
            it.slideInUp()
        }
    }

    fun setLoadingVisible(show: Boolean) {
        binding.progressBar.setVisible(show)
    }
}
