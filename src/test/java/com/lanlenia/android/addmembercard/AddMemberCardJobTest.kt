package com.lanlenia.android.addmembercard

import android.app.Activity
import android.widget.TextView
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 54: a member types a printed card's number, accepts the terms, and the card is paired with the account. */
@RunWith(RobolectricTestRunner::class)
class AddMemberCardJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun typedCardIsPairedAfterTheTermsAreAccepted() {
        val activity = Robolectric.buildActivity(AddMemberCardActivity::class.java).setup().get()
        (activity.findViewById<android.view.View>(R.id.cardNumberTextView) as TextView).text = "600100000000029"
        activity.findViewById<android.view.View>(R.id.addButton)!!.performClick()
        member.waitFor { activity.findViewById<android.view.View>(R.id.acceptButton) != null }
        activity.findViewById<android.view.View>(R.id.acceptButton)!!.performClick()
        member.waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cards = member.components.pizzaApi().getMemberCards().execute().body()!!
        assertTrue(cards.any { it.cardNumber == "600100000000029" })
    }
}
