/*
 * Shows menu categories in a three-column grid, along with a cart button that carries an item
 * count. Categories arrive through the view model's LiveData once getCategories is called in
 * onViewCreated, and tapping one opens CategoryActivity. The cart button opens the cart when the
 * user is signed in. Otherwise it launches authentication through a launcher registered in
 * onAttach, and a RESULT_OK from that screen repeats the cart check. binding is assigned in
 * onCreateView, so it must not be used before then.
 */
package app.menucategory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.FragmentMenuCategoryBinding
import app.common.Constants
import app.menu.ItemSpacingDecoration
import app.textutil.ifNotEmpty
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime
import app.ui.ext.setVisible
import app.ui.extensions.slideIn
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.category.MenuCategoryViewModel
import com.lanlenia.android.menucategory.CategoryActivity
import app.base.BaseFragment

/**
 * A fragment representing a list of Items.
 */
class MenuCategoryFragment : BaseFragment<MenuCategoryViewModel>() {

    private lateinit var binding: FragmentMenuCategoryBinding
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The view model is created with the hosting activity's default factory, while the fragment
     * itself stays its owner.
     */
    override val viewModel: MenuCategoryViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Created once per fragment and reused when the view is recreated, so it keeps the last
     * submitted list.
     */
    private val adapter by lazy {
        CategoryAdapter(::navigateToCategory)
    }

    private fun onCartClick() {

        if (viewModel.isSignedIn()) {
            activity?.let { appCompatActivity ->
                CartActivity.start(appCompatActivity)
            }
        } else {
            openAuthentication()
        }

    }

    /**
     * Used as the adapter's click callback; it does nothing if the fragment is not attached to an
     * activity.
     */
    private fun navigateToCategory(categoryId: Int) {
        activity?.let { appCompatActivity ->
            CategoryActivity.start(
                activity = appCompatActivity,
                categoryId = categoryId
            )
            appCompatActivity.slideIn()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisible(show = isLoading)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering here, before the fragment is created, meets the rule that
        // registerForActivityResult must run before the STARTED state.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onCartClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentMenuCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the badge reflects changes made in the cart or elsewhere.
        binding.pcfMenuCategory.count = viewModel.cartItemSize
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
        }

        setupRecycler()

        viewModel.getCategories()

        binding.pcfMenuCategory.setOnClickListener {
            // The same 500 ms tap guard as the category rows.
            if (SystemClock.elapsedRealtime() - it.lastClickTime > 500) {
                it.isEnabled = false
                onCartClick()
                it.isEnabled = true
            }
            it.lastClickTime = SystemClock.elapsedRealtime()
        }

        // A status message passed in the arguments is shown once; clearing the arguments keeps it
        // from reappearing when the view is created again.
        arguments?.getString(Constants.EXTRA_STATUS_MESSAGE)?.let { text ->

            text.ifNotEmpty {

                showErrorMessage(
                    message = it,
                    color = context.getColorOrBlack(R.attr.colorPrimaryInverse),
                )

                arguments?.clear()
            }
        }
    }

    private fun setupRecycler() {
        binding.categoryList.apply {
            adapter = this@MenuCategoryFragment.adapter
            layoutManager = GridLayoutManager(
                /* context = */ context,
                /* spanCount = */ 3
            )
            addItemDecoration(
                ItemSpacingDecoration(context)
            )
        }
    }

    private fun openAuthentication() {
        // Uses the launcher from onAttach, so the sign-in result comes back to the callback
        // registered there.
        AuthenticationActivity.startWithLauncher(
            /* activity = */ requireActivity(),
            /* resultLauncher = */ activityResultLauncher
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment MenuCategoryFragment.
         */
        fun newInstance() = MenuCategoryFragment()
    }
}
