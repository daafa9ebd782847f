/*
 * Hosts a swipeable menu of categories, using a header pager and a content pager kept in step and
 * a tab strip bound to the content pager. Each pager forwards single-finger touches to the other,
 * and selecting a content page moves the header and reports the category id to the view model. The
 * view model's selected-id stream then jumps both pagers to the matching page. The cart button and
 * loyalty screen require sign-in: when signed out they open authentication, and its result decides
 * whether the loyalty screen or the cart opens next.
 */
package com.lanlenia.android.menucategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.ui.extensions.slideOut
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import app.ui.extensions.setActionBarFlags
import app.appbar.ToolbarScrollHost
import app.callback.Callback
import menu.category.ui.CategoryFragmentAdapter
import menu.category.ui.CategoryHeaderAdapter
import menu.category.ui.FadePageTransformer
import com.google.android.material.appbar.AppBarLayout
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.main.MainActivity
import constants.Params
import app.binding2.MainActivityBinding
import app.adapter.listenForDynamicLink
import extras.AuthenticationArgs
import extras.AuthenticationResultArgs
import extras.CategoryArgs
import extras.LoyaltyArgs
import app.textutil.applyTabFonts
import app.ui.util.getColorOrBlack
import app.ui.ext.findPageFragment
import app.ui.ext.gone
import app.ui.ext.setGoneOrVisible
import kotlin.math.abs

class CategoryActivity : Hilt_CategoryActivity<CategoryViewModel>(), ToolbarScrollHost {

    private lateinit var binding: MainActivityBinding

    override val viewModel: CategoryViewModel by viewModels()

    private val pagerAdapter: CategoryFragmentAdapter by lazy {
        CategoryFragmentAdapter(viewModel, supportFragmentManager)
    }

    /**
     * Tracks the last colour state applied by updateToolbarColors; it starts false to match an
     * expanded app bar, so the first offset-zero callback changes nothing.
     */
    private var collapsedToolbar = false

    private val activity get() = this

    override val hostActivity get() = this

    override val toolbarTitle get() = getString(R.string.label_menu)

    companion object {
        // Extras are written even when their values are null, while the intent flags are replaced
        // only when intentFlags is given.
        fun start(
            activity: Activity,
            categoryId: Int? = null,
            categoryName: String? = null,
            intentFlags: Int? = null,
            slug: String? = null
        ) {
            val intent = Intent(activity, CategoryActivity::class.java)
            intent.putExtra(CategoryArgs.categoryIdKey, categoryId)
            intent.putExtra(CategoryArgs.categoryNameKey, categoryName)
            intent.putExtra(Params.categorySlugKey, slug)
            intentFlags?.let { intent.flags = it }
            activity.startActivity(intent)
        }
    }

    private fun setupAppBarListener() {
        val binding = this.binding
        // Offset 0 means fully expanded and an absolute offset reaching totalScrollRange means
        // fully collapsed. With a range of 300, offset -300 collapses the colours, while -150
        // matches neither branch and leaves them as they are.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            when {
                offset == 0 -> updateToolbarColors(false)
                abs(offset) >= binding.appBar.totalScrollRange -> updateToolbarColors(true)
            }
        })
    }

    private fun setupViews() {
        val activity = this

        binding.secondViewPager.run {
            adapter = CategoryHeaderAdapter(activity.viewModel, supportFragmentManager)
            // Mirrors single-pointer gestures onto the content pager so that a drag on either
            // pager moves both. Returning false lets this pager still handle the event itself, and
            // an IllegalArgumentException from the forwarded call is only logged.
            setOnTouchListener { _, event ->
                if (event.pointerCount <= 1) {
                    try {
                        activity.binding.viewPager.onTouchEvent(event)
                    } catch (e: IllegalArgumentException) {
                        Log.e("headerImageView", e.toString())
                    }
                }
                false
            }
            setPageTransformer(false, FadePageTransformer())
        }

        binding.viewPager.run {
            adapter = activity.pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    Log.d("categoryViewPager", "onPageScrolled $position")
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // Moves the header to the same page and shows or hides the availability bar for
                // that category. If the category list is not loaded yet, the category is null and
                // the bar is hidden.
                override fun onPageSelected(position: Int) {
                    binding.secondViewPager.setCurrentItem(position, true)
                    val category = activity.viewModel.getCategories().value?.get(position)
                    activity.showCategory(category)
                    Log.d("categoryViewPager", "onPageSelected $position")
                }
            })
            setOnTouchListener { _, event ->
                if (event.pointerCount <= 1) {
                    try {
                        binding.secondViewPager.onTouchEvent(event)
                    } catch (e: IllegalArgumentException) {
                        Log.e("categoryViewPager", e.toString())
                    }
                }
                false
            }
            // Converts 24dp to pixels for the current screen, giving 48 px at a density of 2.0.
            pageMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
            ).toInt()
        }

        binding.tabLayout.run {
            setupWithViewPager(binding.viewPager)
            applyTabFonts(6)
        }
    }

    private fun updateToolbarColors(collapsed: Boolean) {
        // Returning early when the state has not changed avoids restyling the tabs on every
        // collapsed or expanded offset callback.
        if (collapsedToolbar == collapsed) return
        collapsedToolbar = collapsed
        val primaryDark = getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)
        val primaryInverse = getColorOrBlack(R.attr.colorPrimaryInverse)
        val textColor = if (!collapsed) primaryDark else primaryInverse
        // A colour of 0 is fully transparent, so the tab strip has no background while the app bar
        // is expanded.
        val bgColor = if (!collapsed) 0 else primaryDark
        binding.tabLayout.run {
            setBackgroundColor(bgColor)
            setTabTextColors(textColor, textColor)
            setSelectedTabIndicatorColor(textColor)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Both adapters are told the list changed. Tabs built by setupWithViewPager are
            // rebuilt from the adapter, so the tab font is applied again afterwards.
            getCategories().observe(this@CategoryActivity) {
                binding.viewPager.adapter?.notifyDataSetChanged()
                binding.secondViewPager.adapter?.notifyDataSetChanged()
                binding.tabLayout.applyTabFonts(6)
            }
            cartItems.observe(this@CategoryActivity) { if (it != null) updateCartCount(viewModel.cartItemCount) }
            // Each selected id is mapped to its pager position, and both pagers jump there after a
            // short delay.
            getSelectedIndex().observe(this@CategoryActivity) { id ->
                scrollPagerDelayed(viewModel.findCategoryPosition(id))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After a successful sign-in, an extra on the result chooses the loyalty screen;
            // without it, the cart opens. Any result from the cart (2001) refreshes the visible
            // pages, and a successful return from the loyalty screen opens the cart.
            1001 -> if (resultCode == Activity.RESULT_OK) {
                val openLoyaltyProgram = data?.getBooleanExtra(AuthenticationResultArgs.openLoyaltyKey, false) ?: false
                if (openLoyaltyProgram) openLoyaltyProgram()
                else openCart()
            }
            2001 -> refreshFragments()
            10002 -> if (resultCode == Activity.RESULT_OK) openCart()
        }
    }

    override fun onBackPressed() {
        // When nothing lies below this screen in the task, the main screen is opened on its home
        // tab first so that back does not leave the app. The slide-out transition runs in both
        // cases.
        if (isTaskRoot) {
            MainActivity.startMainActivity(this, R.id.navigation_home)
            finish()
        } else super.onBackPressed()
        activity.slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        setSupportActionBar(binding.toolbar)
        activity.setTitle(toolbarTitle)
        activity.setActionBarFlags()
        setupAppBarListener()
        adjustAnimation(binding.cartFab, binding.shadowView, binding.toolbar, true)
        setupViews()

        binding.cartFab.setOnClickListener { openCart() }
        // This second listener feeds the selection back to the view model, whose selected-id
        // observer then scrolls both pagers to the matching position.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The selected category id is pushed to the view model from the currently loaded
                // category list, if any.
                viewModel.getCategories().value?.let {
                    viewModel.setSelectedIndex(it[position].id)
                }
            }
        })

        // Loading is started last, so the pagers and listeners are already wired when the
        // categories arrive.
        viewModel.loadCategories()
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }

    fun refreshFragments() {
        val pager = binding.viewPager
        // Visits the current page and up to offscreenPageLimit pages on each side. With current
        // item 0 and a limit of 1, indices -1 to 1 are checked. Only fragments implementing
        // Callback get onComplete.
        for (i in pager.currentItem - pager.offscreenPageLimit..pager.currentItem + pager.offscreenPageLimit) {
            val page = pager.findPageFragment(supportFragmentManager, i)
            if (page is Callback) page.onComplete()
        }
    }

    private fun scrollPagerDelayed(position: Int) {
        // Both pagers jump without animation 200 ms later, on a Handler made on the calling
        // thread.
        Handler().postDelayed({
            binding.viewPager.setCurrentItem(position, false)
            binding.secondViewPager.setCurrentItem(position, false)
        }, 200)
    }

    override val appBarLayout: AppBarLayout
        get() = binding.appBar

    private fun openCart() {
        // The cart opens for result 2001, so returning from it refreshes the pages. A signed-out
        // user is sent to authentication instead.
        if (viewModel.isSignedIn()) {
            startActivityForResult(Intent(this, CartActivity::class.java), 2001)
            activity.slideIn()
        } else openAuthentication()
    }

    private fun openLoyaltyProgram() {
        if (viewModel.isSignedIn()) {
            val intent = Intent(this, LoyaltyProgramActivity::class.java)
            // Loyalty opens with the intro not skipped, under request code 10002, so a successful
            // return opens the cart.
            intent.putExtra(LoyaltyArgs.skipIntroKey, false)
            startActivityForResult(intent, 10002)
        } else openAuthentication()
    }

    private fun openAuthentication() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // Sign-in is required, and the result comes back under code 1001, where it decides between
        // the cart and loyalty.
        intent.putExtra(AuthenticationArgs.requireSignInKey, true)
        startActivityForResult(intent, 1001)
        activity.slideInUp()
    }

    private fun showCategory(item: Category?) {
        if (item == null)
            binding.appToolbarLayout.root.gone()
        else {
            // The bar's visibility follows item.isOpen(). The message is filled with the
            // category's start time in either case.
            binding.appToolbarLayout.root.setGoneOrVisible(item.isOpen())
            binding.appToolbarLayout.textView.text =
                getString(R.string.label_category_not_available, item.textStartTime)
        }
    }

    fun updateCartCount(count: Int) {
        binding.cartFab.count = count
    }
}
