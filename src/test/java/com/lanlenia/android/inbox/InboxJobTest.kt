/*
 * Drives the inbox by taps from a signed-in member's launch and ends by opening one message's
 * details. An order is placed first, and its id names the message the test searches for. After the
 * Messages tab's state button is tapped, the list is measured and laid out by hand so that its
 * rows become child views that can be searched. The member's backend is stopped after each test.
 */
package com.lanlenia.android.inbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.inbox.messagedetails.MessageDetailsActivity
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the Messages tab a member opts in to offers, sees the inbox's messages and opens one. */
@RunWith(RobolectricTestRunner::class)
class InboxJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun messagesAreListedOnceOptedInAndOneOpens() {
        // The returned id appears in the title the test expects, "Order R<id> placed".
        val id = member.placeOrder(delivery = true)
        member.pastOnboarding()
        val screens = Screens(member)
        screens.launch()
        screens.tap(R.id.navigation_message)
        screens.tap(R.id.btInboxStateAction)

        // The messages, laid out on a screen tall enough for all of them.
        val list = screens.top.findViewById<RecyclerView>(R.id.rvInbox)
        // A list with no adapter yet counts as zero rows, so the wait goes on until items arrive.
        screens.settle { (list.adapter?.itemCount ?: 0) > 0 }
        // Exact specs fix the list at 1080 by 4000 pixels before layout, which binds the rows into
        // attached children; only those children are searched below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // first throws if no bound row carries the order's title.
        val placed = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvMyMessageItemTitle).text == "Order R$id placed" }
        screens.tap(placed)
        val details = screens.on<MessageDetailsActivity>()
        assertEquals("Order R$id placed", details.findViewById<TextView>(R.id.tvMessageDetailsTitle).text.toString())
    }
}
