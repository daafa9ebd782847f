package com.lanlenia.android.menucategory

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.menu.MenuViewModel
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

/** Job 18: the menu opens the category screen on a side category; it lists the backend's products and a row's add button puts one in the cart. */
@RunWith(RobolectricTestRunner::class)
class SideItemsJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aSideProductGoesToTheCartWithItsCount() {
        app.components.cart().clear()
        // The menu loads the store's categories at the user's position, then starts the category screen on Appetizers.
        val menu = app.components.viewModelOf<MenuViewModel>(MenuViewModel::class.java.name)
        menu.updateUserLocation(13.7262, 100.5671)
        app.waitFor { menu.getLocationEvents().value != null }
        menu.loadCategories()
        app.waitFor { menu.getCategories().value != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra(CategoryArgs.categoryIdKey, 3)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vpCategory)
        app.waitFor { (pager.adapter?.count ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(2, pager.currentItem)

        val list = activity.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>()
            .single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor { list.childCount == 3 }
        assertEquals(listOf("Chicken wings (6 pcs)", "Garlic bread", "Spaghetti bolognese"),
            (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView).text.toString() })

        list.getChildAt(1).findViewById<TextView>(R.id.addTextView).performClick()
        val line = app.components.cart().cartItemList.value!!.single() as Product
        assertEquals(102, line.itemId)
        assertEquals(1, line.quantity)
    }
}
