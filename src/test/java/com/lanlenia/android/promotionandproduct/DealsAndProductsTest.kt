package com.lanlenia.android.promotionandproduct

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.checkout.PromotionsAndProductsFragment
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapViewModel
import com.lanlenia.android.menu.MenuViewModel
import com.lanlenia.android.menucategory.CategoryActivity
import com.minor.pizzacompany.R
import extras.CategoryArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The deals-and-products page of the category screen lists the pick-up store's deals and products, and a product's add button puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
class DealsAndProductsTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    private fun RecyclerView.names(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun theDealsAndProductsOfThePickUpStoreLoadAndAnAddedProductGoesToTheCart() {
        app.components.cart().clear()
        val store = app.components.pizzaApi().getStores().execute().body()!!.first()
        app.viewModel<LocationMapViewModel>().saveSelectedStore(store)
        val menu = app.components.viewModelOf<MenuViewModel>(MenuViewModel::class.java.name)
        menu.loadCategories()
        app.waitFor { menu.getCategories().value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra(CategoryArgs.categoryIdKey, 7)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vpCategory)
        app.waitFor { (pager.adapter?.count ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsAndProductsFragment>().single().requireView()
        val deals = page.findViewById<RecyclerView>(R.id.promotionRecyclerView)
        val products = page.findViewById<RecyclerView>(R.id.productRecyclerView)
        app.waitFor { deals.childCount == 1 && products.childCount == 4 }
        assertEquals(listOf("Dessert duo"), deals.names(R.id.promotionNameTextView))
        assertEquals(listOf("Chocolate lava cake", "Brownie", "Cola 1.5 l", "Water 600 ml"), products.names(R.id.nameTextView))

        products.getChildAt(1).findViewById<TextView>(R.id.addTextView).performClick()
        assertEquals(listOf("Brownie"), app.components.cart().cartItemList.value!!.map { it.name })
    }
}
