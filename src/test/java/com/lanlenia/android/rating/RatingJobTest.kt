package com.lanlenia.android.rating

import androidx.lifecycle.SavedStateHandle
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: an order is rated through the order status's survey, once. */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun anOrderIsRatedOnlyOnce() {
        val id = member.placeOrder()
        val viewModel = member.components.viewModel<OrderStatusViewModel>(SavedStateHandle(mapOf("order_id" to id)))
        member.waitFor { viewModel.order.value != null }

        viewModel.loadSurvey(id)
        member.waitFor { viewModel.surveyFormData.value != null }
        viewModel.submitSurvey(5, "Hot and on time")
        assertEquals(5, viewModel.ratingData.value)

        // The survey server has the answers: the form is not offered again.
        member.waitFor {
            member.components.surveyApi().getSurveyForm(id, 1, "en").execute().code() == 409
        }
    }
}
