package com.lanlenia.android.coupons.partner.details

import android.content.Intent
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.coupons.MyCouponsViewModel
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 49: a partner coupon from the coupons hub shows its details as the backend gives them, and its button opens the partner's link. */
@RunWith(RobolectricTestRunner::class)
class PartnerCouponDetailsJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aPartnerCouponShowsItsDetails() {
        val hub = Robolectric.buildActivity(MyCouponsActivity::class.java).setup().get()
        val coupons = ViewModelProvider(hub)[MyCouponsViewModel::class.java]
        member.waitFor { coupons.exclusiveItems.size == 2 }
        hub.findNavController(R.id.fMyCouponsNavHost).navigate(R.id.action_myCouponsFragment_to_partnerCouponsFragment)
        member.waitFor { hub.findViewById<RecyclerView>(R.id.rvPartnerCoupon)?.findViewHolderForAdapterPosition(1) != null }
        hub.findViewById<RecyclerView>(R.id.rvPartnerCoupon).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        member.waitFor { hub.findViewById<TextView>(R.id.tvDescriptionBoxTitle) != null }

        assertEquals("Cinema partner: buy 1 get 1", hub.findViewById<TextView>(R.id.tvDescriptionBoxTitle).text.toString())
        val button = hub.findViewById<TextView>(R.id.btFooterPositive)
        assertEquals("Open", button.text.toString())
        button.performClick()
        member.waitFor { shadowOf(hub).peekNextStartedActivity() != null }
        val opened = shadowOf(hub).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://partner.example/cinema", opened.dataString)
    }
}
