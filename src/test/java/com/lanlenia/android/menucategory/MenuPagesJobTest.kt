/*
 * Opens the menu from a home category row and walks three of its tabbed pages, checking each
 * page's deal and product rows, then adds a product and reads it back from the cart. page() does
 * the waiting: it settles until the page's fragment is the only one of its type and its list shows
 * the expected number of rows, then returns that fragment's view. Taps go through tapLater so that
 * quick successive taps are not ignored.
 */
package com.lanlenia.android.menucategory

import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.PromotionsAndProductsFragment
import app.promotions.PromotionListFragment
import com.google.android.material.tabs.TabLayout
import com.lanlenia.android.breakfast.BreakfastListFragment
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.lanlenia.android.menu.list
import com.lanlenia.android.menu.tapLater
import com.lanlenia.android.menu.texts
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the home's categories, the menu's Breakfast, Deals and Desserts and drinks pages list their items; an added product goes to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MenuPagesJobTest {

    private val app = SignedInMember().signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun theMenuPagesListTheirDealsAndProducts() {
        val screens = app.atHome()
        // Row 4 of the home's categories is Breakfast, in the order HomeJobTest checks. The cast
        // fails if the tap opens any other screen.
        val menu = screens.tapLater(screens.on<MainActivity>().list(R.id.menuCategoryRecyclerView).getChildAt(4)) as CategoryActivity
        fun page(type: Class<out Fragment>, rows: Int, list: Int): View {
            var view: View? = null
            // singleOrNull yields null when there is no fragment of the type or there are two, and
            // takeIf yields null while the list has not reached rows children. Each check stores
            // its result in view, so after a true check view holds the matching page.
            screens.settle { menu.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()?.view?.takeIf { it.list(list).childCount == rows }.also { view = it } != null }
            return view!!
        }

        val breakfast = page(BreakfastListFragment::class.java, 2, R.id.productRecyclerView)
        assertEquals(listOf("Breakfast set"), breakfast.list(R.id.promotionRecyclerView).texts(R.id.promotionNameTextView))
        assertEquals(listOf("Breakfast toast", "Coffee"), breakfast.list(R.id.productRecyclerView).texts(R.id.nameTextView))

        val tabs = menu.findViewById<TabLayout>(R.id.tlCategory)
        // Tab index 1 opens the Deals page, and index 6 below opens Desserts and drinks.
        screens.tapLater(tabs.getTabAt(1)!!.view)
        // The active flash deal is left out of the list.
        val deals = page(PromotionListFragment::class.java, 2, R.id.recyclerView)
        assertEquals(listOf("Pizza and wings", "Two medium pizzas"), deals.list(R.id.recyclerView).texts(R.id.promotionNameTextView))

        screens.tapLater(tabs.getTabAt(6)!!.view)
        val dessertsAndDrinks = page(PromotionsAndProductsFragment::class.java, 4, R.id.productRecyclerView)
        assertEquals(listOf("Dessert duo"), dessertsAndDrinks.list(R.id.promotionRecyclerView).texts(R.id.promotionNameTextView))
        val products = dessertsAndDrinks.list(R.id.productRecyclerView)
        assertEquals(listOf("Chocolate lava cake", "Brownie", "Cola 1.5 l", "Water 600 ml"), products.texts(R.id.nameTextView))
        // Row 1 is Brownie, the second of the four names checked above.
        screens.tapLater(products.getChildAt(1).findViewById(R.id.addTextView))
        // The page's cart button opens the cart with it.
        val cart = screens.tapLater(menu.findViewById(R.id.pcfCategory)).list(R.id.cartItemRecyclerView)
        // The names and then the prices of the cart's attached rows: one Brownie line at ฿ 69.
        assertEquals(listOf("Brownie", "฿ 69"), cart.texts(R.id.nameTextView) + cart.texts(R.id.priceTextView))
    }
}
