/*
 * Checks that a delivered order's status screen offers a rating survey, and that submitting it
 * reaches the survey server. The MovingClock given to SignedInMember lets the test move time past
 * the order's placement. The RatingDialogFragment is found among the status fragment's child
 * fragments, then filled in and submitted. A 409 reply for the same form afterwards shows that the
 * answers were stored.
 */
package com.lanlenia.android.rating

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.coupons.shown
import com.lanlenia.android.pizza.pizzatracking.MovingClock
import com.lanlenia.android.pizza.pizzatracking.followFirstOrder
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.minor.pizzacompany.R
import `in`.RatingDialogFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The status screen of a delivered order asks for a rating, which reaches the survey server once. */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest {

    private val clock = MovingClock()
    private val app = SignedInMember(clock).signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aDeliveredOrderIsRated() {
        val id = app.placeOrder(delivery = true)
        // Moves the clock 31 minutes (1860 seconds) past the order, before the order's status
        // screen is followed.
        clock.at = clock.at.plusSeconds(31 * 60)
        val screens = app.followFirstOrder()
        // Looks the status fragment up by the tag "javaClass", as that string stands.
        val status = screens.on<OrderStatusActivity>().supportFragmentManager.findFragmentByTag("javaClass")!!
        // A lambda, so each call looks the dialog fragment up again; it gives null until the
        // fragment has been added.
        val survey = { status.childFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().firstOrNull() }
        screens.settle { survey()?.dialog?.isShowing == true }

        val dialog = survey()!!.requireDialog().window!!.decorView
        val submit = dialog.findViewById<View>(R.id.submitSurveyButton)
        // Submit starts disabled. Setting the rating to 5 enables it at once, with no wait in
        // between.
        assertFalse("submit before a star", submit.isEnabled)
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        assertTrue("submit once a star is given", submit.isEnabled)
        // single() fails the test unless the dialog shows exactly one EditText.
        dialog.shown().filterIsInstance<EditText>().single().setText("Hot and on time")
        screens.tap(submit)

        // the survey server has the answers: the form is not offered again
        app.waitFor { app.components.surveyApi().getSurveyForm(id, 1, "en").execute().code() == 409 }
    }
}
