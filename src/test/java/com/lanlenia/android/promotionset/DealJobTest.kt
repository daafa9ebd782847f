package com.lanlenia.android.promotionset

import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.promotionproduct.PromotionProductViewModel
import com.lanlenia.android.promotionproduct.PromotionProductViewModelKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 24 and 25: a deal is opened, its side product swapped for another option, and the deal put in the cart. */
@RunWith(RobolectricTestRunner::class)
class DealJobTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun dealWithASwappedProductGoesToTheCart() {
        val deal = app.components.viewModelOf<PromotionSetViewModel>(PromotionSetViewModelKey.getKey())
        deal.getPromotionById(201, 2)
        app.waitFor { deal.promotionLiveData_.value != null }
        assertEquals("Pizza and wings", deal.promotionLiveData_.value!!.name)

        // The deal screen opens the swap screen with the selection's id; the swap lists its options.
        val swap = app.components.viewModelOf<PromotionProductViewModel>(PromotionProductViewModelKey.getKey())
        swap.loadSwapProducts(promotionId = 201, itemId = deal.getSubItemQuantity(1))
        app.waitFor { swap.getProductCount() > 0 }
        assertEquals(3, swap.getProductCount())
        deal.setSubItemProduct(swap.getProduct(2), 1)

        deal.addCopiesToCart()
        val inCart = app.components.cart().cartItemList.value!!.single() as Promotion
        assertEquals(201, inCart.itemId)
        assertEquals(swap.getProduct(2)!!.itemId, inCart.selections!![1].product!!.itemId)
    }
}
