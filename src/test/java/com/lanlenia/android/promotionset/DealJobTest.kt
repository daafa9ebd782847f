/*
 * Walks a deal from the home screen's promotion row through its set page, the swap list and the
 * cart, on a screen 2000dp tall. tapLater taps a view and hands back the screen it opens, and list
 * reads a RecyclerView on that screen. Names and prices are checked on each screen. Last, the
 * cart's stored Promotion confirms that the swap kept the 399 price.
 */
package com.lanlenia.android.promotionset

import android.widget.TextView
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.lanlenia.android.menu.cartFromHome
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

/** A deal from the home's deals row, its wings swapped for garlic bread, goes to the cart at the deal's price. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DealJobTest {

    private val app = SignedInMember().signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aDealWithASwappedItemGoesToTheCartAtItsPrice() {
        val screens = app.atHome()
        // The image in the first promotion row opens the deal; the result is the deal's screen.
        val deal = screens.tapLater(screens.on<MainActivity>().list(R.id.promotionRecyclerView).getChildAt(0).findViewById(R.id.ivPromotionMenu))
        val items = deal.list(R.id.rvPromotionSet)
        assertEquals(listOf("Hawaiian", "Chicken wings (6 pcs)"), items.texts(R.id.tvPromotionSetMenuName))
        assertEquals("฿ 399", deal.findViewById<TextView>(R.id.tvPromotionSetPrice).text)

        // Index 2 is the row whose change button opens the wings' swap list, which starts with
        // Chicken wings.
        val swap = screens.tapLater(items.getChildAt(2).findViewById(R.id.btPromotionSetMenuChange))
        val options = swap.list(R.id.recyclerView)
        assertEquals(listOf("Chicken wings (6 pcs)", "Garlic bread", "Spaghetti bolognese"), options.texts(R.id.tvSwapProductName))
        // Index 1 is Garlic bread with no extra charge, so the deal stays at 399 after the swap.
        assertEquals("+ ฿ 0", options.texts(R.id.tvSwapProductPrice)[1])
        screens.tapLater(options.getChildAt(1).findViewById(R.id.btSwapProduceSelect))
        assertEquals(listOf("Hawaiian", "Garlic bread"), screens.on<PromotionSetActivity>().list(R.id.rvPromotionSet).texts(R.id.tvPromotionSetMenuName))
        assertEquals("฿ 399", deal.findViewById<TextView>(R.id.tvPromotionSetPrice).text)

        // Adding closes the deal back to the home, whose cart button opens the cart.
        screens.tapLater(deal.findViewById(R.id.btnPromotionSetAddToCart))
        val rows = screens.cartFromHome().list(R.id.cartItemRecyclerView)
        // Joins the cart's set names and set prices into one list, so a single assertion checks
        // both the name and the price of the one row.
        assertEquals(listOf("Pizza and wings", "฿ 399"), rows.texts(R.id.setNameTextView) + rows.texts(R.id.setPriceTextView))
        val inCart = app.components.cart().cartItemList.value!!.single() as Promotion
        // Only the swapped selection carries a product name; the first selection's product name is
        // null.
        assertEquals(listOf(null, "Garlic bread"), inCart.selections!!.map { it.product?.name })
        assertEquals(399, inCart.sumPrice)
    }
}
