/*
 * Drives the tax invoice request screen through a signed-in member with a running backend, in two
 * tests. The first fills the form and checks that the add button stays off until the postal code
 * is complete. It then checks that the saved details come back as the screen's result and are
 * stored on the server. The second seeds two records through the API, shows the list fragment
 * inside the request screen, deletes one through the long-press menu and picks the other with a
 * tap.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.replaceFragment
import com.lanlenia.android.common.Screens
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The member fills in the tax invoice details on the tax invoice screen, which saves them with the backend. */
@RunWith(RobolectricTestRunner::class)
class TaxInvoiceJobTest {

    /**
     * One member per test instance; its backend and components serve both tests.
     */
    private val member = SignedInMember().signIn()

    /**
     * Stops the member's backend after every test, so the next one starts without it.
     */
    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun theDetailsAreSavedAndHandedBack() {
        // setup() runs the screen through create, start and resume, so its views are laid out
        // before the fields are filled.
        val screen = Robolectric.buildActivity(RequestTaxInvoiceActivity::class.java).setup().get()
        val add = screen.findViewById<android.view.View>(R.id.addButton)
        screen.findViewById<EditText>(R.id.taxIdEditText).setText("0105556000001")
        screen.findViewById<EditText>(R.id.businessNameEditText).setText("Somchai Trading")
        screen.findViewById<EditText>(R.id.businessAddressEditText).setText("1 Sukhumvit Road, Bangkok")
        // A postal code one digit short keeps the form from being sent.
        screen.findViewById<EditText>(R.id.postalCodeEditText).setText("1011")
        assertFalse(add.isEnabled)
        // Five digits make the form complete, so the click below is taken.
        screen.findViewById<EditText>(R.id.postalCodeEditText).setText("10110")
        add.performClick()
        // Polls until the screen finishes; the result and the server list are read only after
        // that.
        member.waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The details come back as a parcelable extra under the key "tax_invoice".
        val saved = shadowOf(screen).resultIntent.getParcelableExtra<TaxInvoice>("tax_invoice")!!
        assertEquals("Somchai Trading", saved.companyName)
        // No branch was typed, yet the saved details carry "00000" as their branch id.
        assertEquals("00000", saved.branchId)
        // The list call runs inside runBlocking, so the test waits for the server's answer.
        val onServer = kotlinx.coroutines.runBlocking { member.components.pizzaApi().getTaxInvoiceDetails() }
        // Exactly one record is on the server, and it is the one handed back.
        assertEquals(listOf(saved.id), onServer.map { it.id })
    }

    /** The list of saved details (nothing in the program opens it; it is shown in the request screen's container). */
    @Test
    fun savedDetailsAreListedDeletedAndPicked() {
        // execute() makes each create call synchronous, so both records exist before the screen
        // loads its list.
        member.components.pizzaApi().createTaxInvoice(TaxInvoice("0105556000001", "Somchai Trading", "1 Sukhumvit Road", postalCode = "10110")).execute()
        member.components.pizzaApi().createTaxInvoice(TaxInvoice("0105556000002", "Malee Foods", "2 Silom Road", postalCode = "10500")).execute()
        val screens = Screens(member)
        val host = screens.start(Intent(RuntimeEnvironment.getApplication(), RequestTaxInvoiceActivity::class.java)) as AppCompatActivity
        host.replaceFragment(RequestTaxInvoiceFragment.newInstance(null), R.id.fragment_container)
        // Waits until both seeded records are shown as rows.
        screens.settle { host.findViewById<RecyclerView>(R.id.invoiceList)?.childCount == 2 }
        val list = host.findViewById<RecyclerView>(R.id.invoiceList)

        // a long press offers update and delete; delete asks first, and the backend's list is shown after
        list.getChildAt(1).performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the second menu entry, which is delete, with the view the adapter makes for that
        // position.
        menu.listView.performItemClick(menu.listView.adapter.getView(1, null, menu.listView), 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settles until the deleted row is gone from the list.
        screens.settle { list.childCount == 1 }
        assertEquals(listOf("Somchai Trading"), kotlinx.coroutines.runBlocking { member.components.pizzaApi().getTaxInvoiceDetails() }.map { it.companyName })

        // a tap picks the row and hands it back
        list.getChildAt(0).performClick()
        // The tapped row comes back under the same "tax_invoice" key as a saved form.
        assertEquals("Somchai Trading", shadowOf(host).resultIntent.getParcelableExtra<TaxInvoice>("tax_invoice")!!.companyName)
        assertTrue(host.isFinishing)
    }
}
