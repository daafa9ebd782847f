package com.lanlenia.android.menucategory

import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.menu.category.MenuCategoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: from the menu's categories, a side category's products are listed and one is added to the cart twice over. */
@RunWith(RobolectricTestRunner::class)
class SideItemsJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aSideProductGoesToTheCartWithItsCount() {
        val menu = app.components.viewModelOf<MenuCategoryViewModel>(MenuCategoryViewModel::class.java.name)
        menu.getCategories()
        app.waitFor { menu.categories.value != null }
        val appetizers = menu.categories.value!!.single { it.name == "Appetizers" }

        val page = app.components.viewModelOf<CategoryViewModel>(CategoryViewModel::class.java.name)
        page.loadProducts(appetizers)
        app.waitFor { page.getProductCount() > 0 }
        // As the row's add button reports it: the first tap adds one, the plus makes it two.
        page.addProductToCart(0, 1)
        page.addProductToCart(0, 2)

        assertEquals(2, page.getCartQuantity(0))
        // The cart as the next screen reads it from storage.
        val line = app.components.cart().cartItemList.value!!.single() as Product
        assertEquals(appetizers.id, line.categoryId)
        assertEquals(2, line.quantity)
    }
}
