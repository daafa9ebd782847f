package com.lanlenia.android.points

import app.action.NavigateBack
import app.action.ShowExpiryPoints
import app.action.ShowRemainingPoints
import app.action.ShowTransactions
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.points.information.PointInformationViewModel
import com.lanlenia.android.points.information.details.PointDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The point jobs, through the view models that the point screens get from the component. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun theHistoryAndTheExpiringPointsOfTheMember() {
        member.signIn()
        val information = member.viewModel<PointInformationViewModel>()
        val loaded = mutableListOf<Any>().also { list -> information.state.observeForever { list += it } }
        information.loadPointHistory()
        member.waitFor { loaded.contains(NavigateBack) }
        assertEquals(listOf("Welcome points" to 500), information.pointHistory.map { it.transactionName to it.creditAmount })

        val details = member.viewModel<PointDetailsViewModel>()
        val shown = mutableListOf<Any>().also { list -> details.state.observeForever { list += it } }
        details.filterTransactions(information.pointHistory)
        details.getExpiryPoint()
        details.getLoyaltyProfile()
        member.waitFor { shown.any { it is ShowExpiryPoints } && shown.any { it is ShowRemainingPoints } }
        assertEquals(1, shown.filterIsInstance<ShowTransactions>().single().points.size)
        assertEquals(500, shown.filterIsInstance<ShowExpiryPoints>().single().amount)
        assertEquals(500, shown.filterIsInstance<ShowRemainingPoints>().single().amount)
    }
}
