/*
 * Checks that ViewModelActivity shows its view model's errors to the user: an errorMessage value
 * appears as a toast, and an errorEvent's message as a snackbar. The test screen and model are
 * minimal subclasses, run under a plain Application.
 */
package com.lanlenia.base

import android.view.View
import android.widget.TextView
import app.base.BaseViewModel
import com.lanlenia.models.ErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
// A plain application: the screens' base rules do not depend on the SDKs the app starts.
@Config(application = android.app.Application::class)
class ViewModelActivityTest {

    class Model : BaseViewModel()

    class Screen : ViewModelActivity<Model>() {
        /**
         * The subclass supplies the model, built here directly.
         */
        override val viewModel = Model()
    }

    @Test
    fun theModelsErrorsReachTheUser() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

        screen.viewModel.errorMessage.value = "Store closed"
        // The toast is checked with no looper idling, while the snackbar below needs it.
        assertEquals("Store closed", ShadowToast.getTextOfLatestToast())

        screen.viewModel.errorEvent.value = ErrorResponse(500, "Payment declined")
        // Idles the main looper so the snackbar is added before its text view is looked up.
        ShadowLooper.idleMainLooper()
        // Found in the decor view by Material's snackbar_text id.
        val text = screen.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)
        assertNotNull(text)
        assertEquals("Payment declined", text.text.toString())
        assertEquals(View.VISIBLE, text.visibility)
    }
}
