package com.lanlenia.android.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.creditcard.entity.CreditCard
import com.minor.pizzacompany.R
import dagger.hilt.EntryPoints
import extra.Keys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Job 34: the saved cards of a signed-in user, through the card list and add-card screens. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {

    private val backend = StandInBackend()
    private lateinit var components: AppComponents

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppHere()
        components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
        val token = components.pizzaApi().loginWithPassword("password", "somchai@example.com", "pizza1234").execute().body()!!
        components.userSession().setAccessToken(token)
    }

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The list's rows, laid out on a screen tall enough for all of them. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun runBlockingCards(): List<CreditCard> = kotlinx.coroutines.runBlocking { components.pizzaApi().getCards() }

    @Test
    fun addsACardMakesItTheDefaultAndDeletesIt() {
        val list = Robolectric.buildActivity(CreditCardListActivity::class.java, Intent().putExtra(Keys.BUSY, false)).setup()
        val cards = list.get().findViewById<RecyclerView>(R.id.rvCreditCardList)
        waitUntil("the empty list") { rows(cards).size == 1 }

        // The list's last row opens the add-card screen.
        rows(cards)[0].findViewById<View>(R.id.tvCreditCardListFooterAdd).performClick()
        val addIntent = shadowOf(list.get()).nextStartedActivityForResult
        assertEquals(AddCreditCardActivity::class.java.name, addIntent.intent.component!!.className)
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, addIntent.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<EditText>(R.id.cardHolderEditText).setText("Somchai Jaidee")
        add.findViewById<EditText>(R.id.cardNumberEditText).setText("4242424242424242")
        add.findViewById<EditText>(R.id.monthEditText).setText("12")
        add.findViewById<EditText>(R.id.yearEditText).setText(((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100).toString())
        add.findViewById<EditText>(R.id.ccvEditText).setText("123")
        add.findViewById<View>(R.id.btAddCreditCard).performClick()
        waitUntil("the card to be saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val added = shadowOf(add).resultIntent.getParcelableExtra<CreditCard>("credit_card_object")!!
        assertEquals("4242", added.lastDigits)
        assertEquals(listOf("4242"), runBlockingCards().map { it.lastDigits })

        // Back on the list the new card shows; choosing it and confirming makes it the default.
        shadowOf(list.get()).receiveResult(addIntent.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitUntil("the card in the list") { rows(cards).size == 2 }
        rows(cards)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.get().findViewById<View>(R.id.btCreditCardList).performClick()
        waitUntil("the list to return the chosen card") { list.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).resultCode)
        assertTrue(runBlockingCards().single().isDefaultCard)

        // Deleting asks first; confirming removes the card from the account.
        val again = Robolectric.buildActivity(CreditCardListActivity::class.java, Intent().putExtra(Keys.BUSY, false)).setup()
        val list2 = again.get().findViewById<RecyclerView>(R.id.rvCreditCardList)!!
        waitUntil("the saved card") { rows(list2).size == 2 }
        rows(list2)[0].findViewById<View>(R.id.tvCreditCardItemDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = again.get().supportFragmentManager.fragments.first { it is CreditCardListFragment }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btTpcFragmentDialogPositive)!!.performClick()
        waitUntil("the card to be deleted") { runBlockingCards().isEmpty() && rows(list2).size == 1 }
    }
}
