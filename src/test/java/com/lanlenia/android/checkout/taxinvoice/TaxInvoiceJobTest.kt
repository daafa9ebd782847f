package com.lanlenia.android.checkout.taxinvoice

import android.app.Activity
import android.widget.EditText
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: the member fills in the tax invoice details on the tax invoice screen, which saves them with the backend. */
@RunWith(RobolectricTestRunner::class)
class TaxInvoiceJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun theDetailsAreSavedAndHandedBack() {
        val screen = Robolectric.buildActivity(RequestTaxInvoiceActivity::class.java).setup().get()
        val add = screen.findViewById<android.view.View>(R.id.addButton)
        screen.findViewById<EditText>(R.id.taxIdEditText).setText("0105556000001")
        screen.findViewById<EditText>(R.id.businessNameEditText).setText("Somchai Trading")
        screen.findViewById<EditText>(R.id.businessAddressEditText).setText("1 Sukhumvit Road, Bangkok")
        // A postal code one digit short keeps the form from being sent.
        screen.findViewById<EditText>(R.id.postalCodeEditText).setText("1011")
        assertFalse(add.isEnabled)
        screen.findViewById<EditText>(R.id.postalCodeEditText).setText("10110")
        add.performClick()
        member.waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = shadowOf(screen).resultIntent.getParcelableExtra<TaxInvoice>("tax_invoice")!!
        assertEquals("Somchai Trading", saved.companyName)
        assertEquals("00000", saved.branchId)
        val onServer = kotlinx.coroutines.runBlocking { member.components.pizzaApi().getTaxInvoiceDetails() }
        assertEquals(listOf(saved.id), onServer.map { it.id })
    }
}
