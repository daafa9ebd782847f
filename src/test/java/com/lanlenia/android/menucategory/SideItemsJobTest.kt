package com.lanlenia.android.menucategory

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.menucategory.MenuCategoryFragment
import com.google.android.material.tabs.TabLayout
import com.lanlenia.PizzaCounterFab
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Menu tab and the centre button show the menu's categories; a side category opens the category screen,
 * which lists the backend's products; a row's add button puts one in the cart, which the screen's cart button counts.
 */
@RunWith(RobolectricTestRunner::class)
class SideItemsJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    /** The list's rows, once loaded, laid out on a screen tall enough for all of them. */
    private fun rows(list: RecyclerView): List<View> {
        screens.settle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun MainActivity.showsTheCategories() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) is MenuCategoryFragment &&
            binding.bottomNavigationView.selectedItemId == R.id.navigation_menu

    @Test
    fun aSideProductGoesToTheCartWithItsCount() {
        app.pastOnboarding()
        val main = screens.launch() as MainActivity
        screens.tap(R.id.navigation_menu)
        assertTrue(main.showsTheCategories())

        val appetizers = rows(main.findViewById(R.id.rvMenuCategory))
            .single { it.findViewById<TextView>(R.id.categoryTextView).text == "Appetizers" }
        screens.tap(appetizers)
        val pager = screens.on<CategoryActivity>().findViewById<ViewPager>(R.id.vpCategory)
        screens.settle { (pager.adapter?.count ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(2, pager.currentItem)

        val category = screens.on<CategoryActivity>()
        fun shownList() = category.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>()
            .single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val list = shownList()
        assertEquals(listOf("Chicken wings (6 pcs)", "Garlic bread", "Spaghetti bolognese"),
            rows(list).map { it.findViewById<TextView>(R.id.nameTextView).text.toString() })
        screens.tap(rows(list)[1].findViewById<View>(R.id.addTextView))
        val line = app.components.cart().cartItemList.value!!.single() as Product
        assertEquals(102, line.itemId)
        assertEquals(1, line.quantity)

        // The cart button counts each item as it is added, on this tab, on the Drinks tab and back here: one cart.
        val cartButton = category.findViewById<PizzaCounterFab>(R.id.pcfCategory)
        val tabs = category.findViewById<TabLayout>(R.id.tlCategory)
        screens.tap(rows(list)[0].findViewById<View>(R.id.addTextView))
        assertEquals(2, cartButton.count)
        screens.tap(tabs.getTabAt(4)!!.view)
        val drinks = rows(shownList())
        assertEquals("Cola 1.5 l", drinks[0].findViewById<TextView>(R.id.nameTextView).text.toString())
        screens.tap(drinks[0].findViewById<View>(R.id.addTextView))
        assertEquals(3, cartButton.count)
        screens.tap(tabs.getTabAt(2)!!.view)
        screens.tap(rows(shownList())[2].findViewById<View>(R.id.addTextView))
        assertEquals(4, cartButton.count)
        assertEquals(4, app.components.cart().cartItemCount)
        // The count's badge is filled in the button's tint; its red border only rings it.
        val canvas = Canvas().also { cartButton.draw(it) }
        val fills = shadowOf(canvas).let { c -> (0 until c.circlePaintHistoryCount).map { c.getDrawnCircle(it).paint } }
        assertEquals(cartButton.backgroundTintList!!.defaultColor, fills.last { it.style == Paint.Style.FILL }.color)

        // Back on the main screen, the centre button shows the categories too.
        screens.back()
        screens.tap(main.binding.logoImage)
        assertTrue(main.showsTheCategories())
    }
}
