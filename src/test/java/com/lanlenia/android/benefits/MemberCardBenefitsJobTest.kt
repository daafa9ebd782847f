package com.lanlenia.android.benefits

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.addmembercard.AddMemberCardActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.texts
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.qrcodepoint.QRcodePointActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the older member-card benefits screen a member with no card adds a printed card (typing its
 * number and accepting the terms), sees it listed, and shows the QR coupon of its benefit. Nothing in the
 * program opens this screen; it is shown where its own code puts it, in the main screen's container.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCardBenefitsJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aPrintedCardIsAddedAndItsQrCouponShown() {
        app.pastOnboarding()
        screens.launch()
        screens.settle { screens.top is MainActivity }
        val benefits = BenefitFragment()
        screens.on<MainActivity>().supportFragmentManager.beginTransaction().replace(R.id.fragment_container, benefits).commitNow()
        screens.settle { benefits.requireView().findViewById<View>(R.id.tvAddMemberCard).isShown }

        screens.tap(benefits.requireView().findViewById<View>(R.id.tvAddMemberCard))
        (screens.on<AddMemberCardActivity>().findViewById<View>(R.id.cardNumberTextView) as TextView).text = "600100000000029"
        screens.tap(R.id.addButton)
        screens.settle { screens.top.findViewById<View>(R.id.acceptButton) != null }
        screens.shown("Show the QR code at the counter before you pay. One use per visit.", screens.top.findViewById(R.id.termsConditionTextView))
        screens.tap(R.id.acceptButton)
        screens.settle { screens.top is MainActivity }

        val cards = benefits.requireView().allViews.filterIsInstance<RecyclerView>().single()
        screens.settle { cards.childCount == 1 }
        assertTrue(cards.getChildAt(0).texts().contains("600100000000029"))
        screens.tap(cards.getChildAt(0).findViewById<View>(R.id.myQRCodeButton))
        screens.settle { screens.top is QRcodePointActivity && screens.top.window.decorView.texts().any { it.startsWith("MC-") } }
    }
}
