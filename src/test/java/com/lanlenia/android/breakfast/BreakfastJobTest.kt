package com.lanlenia.android.breakfast

import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: the breakfast list shows its deal and products, and a product is added to the cart. */
@RunWith(RobolectricTestRunner::class)
class BreakfastJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun breakfastListsItsDealAndProductsAndAddsOne() {
        val list = app.components.viewModelOf<BreakfastListViewModel>(BreakfastListViewModel::class.java.name)
        list.loadBreakfast()
        app.waitFor { list.breakfastLiveData.value != null }
        assertEquals("Breakfast set", list.getPromotionName(0))
        assertEquals(2, list.getProductCount())

        list.addToCart(1, 1)
        assertEquals(1, list.getProductCartQuantity(1))
        assertEquals(1, list.getCartItemCount())
    }
}
