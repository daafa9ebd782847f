/*
 * Opens a partner coupon's details from the coupons hub for two kinds of partner coupon. The link
 * coupon's footer button sends out a view intent for the partner's page, and the code coupon's
 * button opens the cart with the code filled in. The partners' row is found through the image
 * views it holds, and each partner is looked up by adapter position, so a partner that is not
 * bound gives null.
 */
package com.lanlenia.android.coupons.partner.details

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.coupons.openCouponsHub
import com.lanlenia.android.coupons.row
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.coupons.shown
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the coupons hub, a partner coupon shows its details under its title; a link coupon's button opens
 * the partner's page, and a code coupon's button takes its code to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerCouponDetailsJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aPartnerCouponOpensItsLinkOrShowsItsCode() {
        val screens = member.openCouponsHub()
        val hub = screens.on<MyCouponsActivity>()
        // the partner shortcut brings the partners' row; the user swipes it to the second partner
        val partners = { hub.window.decorView.all(R.id.ivCouponPartnerItem).firstOrNull()?.row()?.parent as RecyclerView? }
        // Null until the row has bound a holder at that position, so settle waits while a partner
        // is still off screen.
        val partner = { index: Int -> partners()?.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<View>(R.id.ivCouponPartnerItem) }
        // Lists the visible texts under the description box, or null while the box is absent or
        // hidden.
        val title = { hub.findViewById<View>(R.id.lPartnerDescriptionBox)?.takeIf { it.isShown }?.shown()?.map { it.text.toString() } }
        screens.settle { hub.findViewById<RecyclerView>(R.id.rvMyCoupons).findViewHolderForAdapterPosition(0) != null }
        screens.tap(R.id.csvMyCouponsPartner)
        screens.settle { partners() != null }
        // Scrolling to position 1 binds the second partner's holder.
        partners()!!.scrollToPosition(1)
        screens.settle { partner(1) != null }

        screens.tap(partner(1)!!)
        screens.settle { title()?.contains("Cinema partner: buy 1 get 1") == true }
        screens.tap(R.id.btFooterPositive)
        // The last intent that left the app must be a view of the cinema partner's link.
        assertEquals(Intent.ACTION_VIEW, screens.outside.last().action)
        assertEquals("https://partner.example/cinema", screens.outside.last().dataString)
        // Back returns to the hub, where the partner shortcut is tapped again to reach the first
        // partner.
        screens.back()

        screens.tap(R.id.csvMyCouponsPartner)
        screens.settle { partner(0) != null }
        screens.tap(partner(0)!!)
        screens.settle { title()?.contains("Coffee partner: 20% off") == true }
        assertEquals("Show code", hub.findViewById<TextView>(R.id.btFooterPositive).text.toString())
        screens.tap(R.id.btFooterPositive)
        val cart = screens.on<CartActivity>()
        // The code coupon's button opens the cart with the partner code in an editable field and
        // the coupon's title shown.
        screens.settle { cart.window.decorView.shown().any { it is EditText && it.text.toString() == "PARTNER-COFFEE" } }
        assertTrue(cart.window.decorView.shown().any { it.text.toString() == "Coffee partner: 20% off" })
    }

    /**
     * Collects visible views with this id, the view itself before its descendants; any hidden
     * view's whole subtree is skipped.
     */
    private fun View.all(id: Int): List<View> = if (!isShown) emptyList() else (if (this.id == id) listOf(this) else emptyList()) +
        (0 until ((this as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { (this as android.view.ViewGroup).getChildAt(it).all(id) }
}
