package com.lanlenia.android.main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Links from outside the app (the promo code's and the coupons' link entry): the host resolves them to the app and starts it on them. */
@RunWith(RobolectricTestRunner::class)
class LinkEntryJobTest {

    private val app = SignedInMember().signIn().pastOnboarding()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    /** A link tapped in a browser or a message: resolved through the package manager and started as the host starts it. */
    private fun follow(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(MainActivity::class.java.name, found?.activityInfo?.name)
        screens.start(intent)
    }

    @Test
    fun aPromoCodeLinkOpensTheCartWithTheCodeApplied() {
        follow("https://shop.example/promocode/SAVE10")
        val code = { screens.top.findViewById<TextView>(R.id.enterPromoCodeText)?.text?.toString() }
        screens.settle { screens.top is CartActivity && code() == "SAVE10" }
        // The server checked the code against the (empty) cart and gave its condition.
        assertEquals("Orders of 300 or more", screens.top.findViewById<TextView>(R.id.tvPromoCondition).text.toString())
    }

    @Test
    fun aCouponsLinkOpensTheCouponsPage() {
        follow("https://preview-links.example/coupons")
        screens.settle { screens.top is MyCouponsActivity }
    }

    @Test
    fun aStagingPromotionLinkOpensTheDeal() {
        follow("https://preview-links.example/promotion/deals/201")
        val name = { screens.top.findViewById<TextView>(R.id.tvPromotionSetName)?.text?.toString() }
        screens.settle { screens.top is PromotionSetActivity && name() == "Pizza and wings" }
    }
}
