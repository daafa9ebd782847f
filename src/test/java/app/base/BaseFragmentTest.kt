/*
 * Checks that a screen, a dialog and a bottom sheet built on the shared base classes turn their
 * view model's error into a snackbar. Each test hosts the fragment in a Robolectric activity and
 * sets the view model's errorEvent or calls handleError. It then idles the main looper and reads
 * the snackbar's text from the activity's window. A server message is shown as it is, while an
 * empty message or a missing response falls back to the general text.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lanlenia.models.ErrorResponse
import com.minor.pizzacompany.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
// A plain application: the screens' base rules do not depend on the SDKs the app starts.
@Config(application = android.app.Application::class)
class BaseFragmentTest {

    class Model : BaseViewModel()

    /**
     * The view model is created directly, so the test can set its errorEvent without any factory,
     * and a bare FrameLayout is enough view for the fragment to be added.
     */
    class Screen : BaseFragment<Model>() {
        public override val viewModel = Model()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    class Dialog : BaseActivity2() {
        public override val viewModel = Model()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    class Sheet : BaseBottomSheet<Model>() {
        public override val viewModel = Model()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Looks up Material's snackbar text view by id in the whole window, so it finds the bar
     * whichever view showed it; with no snackbar shown the lookup gives null and reading its text
     * fails.
     */
    private fun snackbarText(screen: Fragment) =
        screen.requireActivity().window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString()

    /** The general error, or the no-connection one, as connectivity picks. */
    private fun assertShowsTheGeneralError(screen: Fragment) {
        val general = setOf(screen.getString(R.string.label_general_error_message), screen.getString(R.string.label_no_connection))
        assertTrue(snackbarText(screen) in general)
    }

    @Test
    fun aScreensErrorShowsTheServersMessageOrTheGeneralOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.viewModel.errorEvent.value = ErrorResponse(400, "Coupon expired")
        // Runs the work queued on the main thread, such as showing the snackbar, before its text
        // is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Coupon expired", snackbarText(screen))

        // A 500 with an empty message takes the general path rather than showing an empty bar.
        screen.viewModel.errorEvent.value = ErrorResponse(500, "")
        ShadowLooper.idleMainLooper()
        assertShowsTheGeneralError(screen)
    }

    @Test
    fun aDialogsOrSheetsErrorShowsTheServersMessageOrTheGeneralOne() {
        // Each fragment is paired with its own view model and gets a fresh activity, so the two
        // runs never share a window or a snackbar.
        for ((screen, viewModel) in listOf(Dialog().let { it to it.viewModel }, Sheet().let { it to it.viewModel })) {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

            viewModel.errorEvent.value = ErrorResponse(400, "Coupon expired")
            ShadowLooper.idleMainLooper()
            assertEquals("Coupon expired", snackbarText(screen))

            // a missing response
            viewModel.handleError(null)
            ShadowLooper.idleMainLooper()
            assertShowsTheGeneralError(screen)
        }
    }
}
