package com.lanlenia.android.creditcard

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.minor.pizzacompany.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

/** The saved cards of a signed-in member, from the More tab's credit-cards row through the card list and add-card screens. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {

    private val app = SignedInMember().signIn()
    /** The member's main screen, as the launcher opens it. */
    private val screens by lazy { app.atHome() }

    @After
    fun tearDown() = app.backend.stop()

    /** The list's rows, laid out on a screen tall enough for all of them. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun cards() = runBlocking { app.components.pizzaApi().getCards() }

    /** The saved cards screen from the More tab's row, once it lists [count] rows. */
    private fun savedCards(count: Int): RecyclerView {
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.creditCardView)
        return screens.on<CreditCardListActivity>().findViewById<RecyclerView>(R.id.rvCreditCardList).also { list -> screens.settle { rows(list).size == count } }
    }

    @Test
    fun addsACardMakesItTheDefaultAndDeletesIt() {
        val list = savedCards(1)

        // The list's last row opens the add-card screen, which saves the card and closes back onto the list.
        val add = screens.tap(rows(list)[0].findViewById<View>(R.id.tvCreditCardListFooterAdd)) as AddCreditCardActivity
        add.findViewById<EditText>(R.id.cardHolderEditText).setText("Somchai Jaidee")
        add.findViewById<EditText>(R.id.cardNumberEditText).setText("4242424242424242")
        // A card that expires this month is still valid; the month is the backend's, which is never behind the device's.
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"))
        add.findViewById<EditText>(R.id.monthEditText).setText("%02d".format(now.get(Calendar.MONTH) + 1))
        add.findViewById<EditText>(R.id.yearEditText).setText((now.get(Calendar.YEAR) % 100).toString())
        add.findViewById<EditText>(R.id.ccvEditText).setText("123")
        screens.tap(R.id.btAddCreditCard)
        screens.settle { screens.top is CreditCardListActivity && rows(list).size == 2 }
        assertEquals(listOf("4242"), cards().map { it.lastDigits })

        // Choosing the new card and confirming makes it the default and closes the list.
        screens.tap(rows(list)[0])
        screens.tap(R.id.btCreditCardList)
        screens.settle { screens.top is MainActivity }
        assertTrue(cards().single().isDefaultCard)

        // Deleting asks first; confirming removes the card from the account.
        val again = savedCards(2)
        screens.tap(rows(again)[0].findViewById<View>(R.id.tvCreditCardItemDelete))
        val fragment = screens.on<CreditCardListActivity>().supportFragmentManager.fragments.first { it is CreditCardListFragment }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        screens.tap(dialog.requireView().findViewById<View>(R.id.btTpcFragmentDialogPositive))
        screens.settle { cards().isEmpty() && rows(again).size == 1 }
    }
}
