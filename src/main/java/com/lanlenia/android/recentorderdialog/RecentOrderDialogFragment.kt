/*
 * Shows one recent order as a full-screen translucent dialog, with its items in a list and buttons
 * to add the order to the cart or check out. The order comes in as a Parcelable argument and is
 * pushed into the view model's orderLiveData. Observers then redraw the list and fill in the date,
 * id and price. Checkout takes two steps: the click asks the view model to refresh and reorder,
 * and navigation starts only when cartLiveData emits a non-null cart.
 */
package com.lanlenia.android.recentorderdialog

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DialogRecentOrderBinding
import app.ui.ext.setVisible
import app.ui.extensions.showFragmentToastText
import app.ui.extensions.slideIn
import app.ui.recentorder.RecentOrderAdapter
import app.ui.recentorder.RecentOrderDialogBase
import com.minor.pizzacompany.R
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.recentorder.entity.RecentOrder
import datetime.ProgressDialogHost
import constants.Params
import progress.LoadingDialog

class RecentOrderDialogFragment : RecentOrderDialogBase<RecentOrderDialogViewModel>(), ProgressDialogHost {

    companion object {
        // Argument key holding the RecentOrder shown by this dialog
        private const val POSITION_KEY = "position"
    }

    override val viewModel: RecentOrderDialogViewModel by viewModels()
    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }
    /**
     * Lazy because childFragmentManager throws until the fragment is attached, so it must not be
     * read at construction.
     */
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }
    private lateinit var binding: DialogRecentOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent, title-less theme keeps the system from drawing a frame or dimmed title
        // area around the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = RelativeLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The RelativeLayout is only a placeholder content view; DialogFragment swaps in the view
        // returned by onCreateView.
        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
        }
        // A transparent window background lets the inflated layout supply all visible background,
        // and setLayout makes the window fill the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRecentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the progress bar above the content so it stays visible over the list while
        // loading.
        binding.progressBar?.bringToFront()
        val recyclerView = binding.contentBinding.recyclerView
        recyclerView.adapter = RecentOrderAdapter(viewModel)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        with(viewModel) {
            // Set before observeViewModel, so the order observer receives this value as soon as
            // the view lifecycle becomes active.
            orderLiveData.value = arguments?.getParcelable<RecentOrder>(POSITION_KEY)
            // These view model callbacks reuse the same handlers as the buttons, so both paths run
            // identical logic.
            onCloseAction = ::onAddToCartClick
            onRetryAction = ::onCheckOutClick
            quantityListener = ::onChangeItemClick
        }
        with(binding.contentBinding) {
            addToCartButton.setOnClickListener { onAddToCartClick() }
            checkoutButton.setOnClickListener { onCheckOutClick() }
        }
        // Uses dismissAllowingStateLoss so the close tap cannot throw if state has already been
        // saved.
        binding.imageView.setOnClickListener { dismissAllowingStateLoss() }
        observeViewModel()
    }

    /**
     * The index selects an item in the view model, which writes its own extras into the intent
     * together with default Params before the category screen opens.
     */
    private fun onChangeItemClick(index: Int) {
        activity?.let {
            val intent = Intent(context, CategoryActivity::class.java)
            viewModel.getItemType(index).applyTo(intent, Params.defaults())
            startActivity(intent)
            it.slideIn()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            loadingLiveData.observe(viewLifecycleOwner) { setLoading(it) }
            orderLiveData.observe(viewLifecycleOwner) { order ->
                order?.let {
                    with(binding.contentBinding) {
                        // The adapter reads its rows from the view model, so a full refresh is
                        // needed whenever a new order arrives.
                        recyclerView.adapter?.notifyDataSetChanged()
                        dateView.text = context?.let { getFormattedOrderDate(it) }
                        orderIdView.text = it.id.toString()
                        priceView.text = it.formattedPrice
                    }
                }
            }
            // A null cart is ignored; only a non-null emission leads to checkout.
            cartLiveData.observe(viewLifecycleOwner) { cart ->
                if (cart != null) {
                    navigateToCheckout(cart)
                }
            }
        }
    }

    private fun navigateToCheckout(cart: SyncCart) {
        activity?.let {
            CheckoutActivity.start(it, cart)
            it.slideIn()
        }
    }

    /**
     * The toast and dismiss run right after submitOrder is called, without waiting for any result.
     */
    private fun onAddToCartClick() {
        viewModel.submitOrder()
        showFragmentToastText(getString(R.string.alert_item_add_to_cart))
        dismiss()
    }

    private fun onCheckOutClick() {
        viewModel.run {
            // Refresh is called before reorder; cartLiveData then drives navigation.
            refresh()
            reorder()
        }
    }

    /**
     * Must only run after onCreateView; before that, binding is uninitialized and the access
     * throws.
     */
    fun setLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }
}
