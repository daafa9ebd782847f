/*
 * Re-orders a past order end to end. It places an order, saves Silom as the chosen store through
 * LocationMapViewModel, empties the cart, then opens the recent orders screen from the More tab.
 * The order's row and the RecentItemFragment's list are read. The add-to-cart button fills the
 * cart, and the checkout button starts CheckoutActivity, whose SyncCart extra carries the price
 * and the store id.
 */
package com.lanlenia.android.recentorder

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapViewModel
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.lanlenia.android.recentitem.RecentItemFragment
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recent orders screen, from the More tab, lists a past order and its items, puts them into the cart, and
 * orders it again at the chosen store.
 */
@RunWith(RobolectricTestRunner::class)
class RecentOrderJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aPastOrderGoesBackIntoACart() {
        member.placeOrder()
        member.pastOnboarding()
        val screens = Screens(member)
        screens.launch()
        val map = member.components.viewModel<LocationMapViewModel>()
        member.waitFor { map.allStores.value != null }
        // Runs after the store list has loaded. first() throws if no store is named Silom.
        map.saveSelectedStore(map.allStores.value!!.first { it.name == "Silom" })
        // Emptied so that the single cart item checked later comes only from the add-to-cart tap.
        member.components.cart().clear()

        screens.tap(R.id.navigation_more)
        screens.tap(R.id.recentOrderView)
        val activity = screens.on<RecentOrderActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the adapter's count and a laid-out child, because the row view is read
        // next.
        member.waitFor { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        // The screen holds one fragment, and one of its child fragments is the RecentItemFragment;
        // either single() fails if its count differs.
        val items = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .single { it is RecentItemFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        member.waitFor { items.childCount == 1 }
        assertEquals("Garlic bread", items.getChildAt(0).findViewById<TextView>(R.id.nameTextView).text)

        row.findViewById<Button>(R.id.addToCartButton).performClick()
        assertEquals(1, member.components.cart().cartItemCount)

        row.findViewById<Button>(R.id.checkOutButton).performClick()
        // Checkout starts its activity only after a wait, so the intent is peeked until present
        // and then taken.
        member.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, started.component?.className)
        val cart = started.getParcelableExtra<SyncCart>("sync_cart_object")!!
        // 89 matches the default order's total, and "2" is the id that the backend gives the Silom
        // store.
        assertEquals(89, cart.price)
        assertEquals("2", cart.storeId)
    }
}
