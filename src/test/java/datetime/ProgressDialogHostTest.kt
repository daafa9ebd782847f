/*
 * Tests the loading dialog shown through ProgressDialogHost and NewViewModelFragment, under a
 * plain Application. Host is an activity that owns one LoadingDialog and hands out its fragment
 * manager. Resuming calls showDialogWithLifecycle twice from onResume, inside the transaction that
 * adds it, and the first test requires a single LoadingDialog fragment. The second test adds
 * Screen to a bare activity, shows its dialog, and expects it hidden once the activity pauses.
 */
package datetime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base.BaseViewModel
import com.lanlenia.base.NewViewModelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import progress.LoadingDialog

@RunWith(RobolectricTestRunner::class)
// A plain application: the screens' base rules do not depend on the SDKs the app starts.
@Config(application = android.app.Application::class)
class ProgressDialogHostTest {

    class Model : BaseViewModel()

    class Screen : NewViewModelFragment(0) {
        override fun createViewModel() = Model()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)
    }

    /** An activity whose screen shows its loading dialog twice as it resumes, as the menu's location check does. */
    class Host : FragmentActivity(), ProgressDialogHost {
        override val progressDialog = LoadingDialog()
        /**
         * A getter, so supportFragmentManager is read on each use.
         */
        override val dialogFragmentManager: FragmentManager get() = supportFragmentManager
    }

    class Resuming : Fragment() {
        override fun onResume() {
            super.onResume()
            // Both calls run in the same onResume, so the second show arrives before the first
            // one's fragment has been added.
            repeat(2) { (requireActivity() as Host).showDialogWithLifecycle(lifecycle) }
        }
    }

    @Test
    fun showsFromInsideATransactionAddOneDialog() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow adds the fragment to a resumed activity, so Resuming's onResume runs within
        // this call.
        activity.supportFragmentManager.beginTransaction().add(Resuming(), null).commitNow()
        // Idles the main looper so any posted dialog transaction runs before the count.
        ShadowLooper.idleMainLooper()
        // Counts by type: two shows must leave exactly one LoadingDialog.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is LoadingDialog })
        assertTrue(activity.progressDialog.isShowing())
    }

    @Test
    fun aScreensLoadingDialogShowsWhileItRunsAndIsDismissedWhenItPauses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = Screen()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Shown against the fragment's own lifecycle, which ties the dialog to the screen's pause.
        screen.showDialogWithLifecycle(screen.lifecycle)
        ShadowLooper.idleMainLooper()
        assertTrue(screen.progressDialog.isShowing())

        // Pausing the activity pauses the fragment, and the dialog must then stop showing.
        activity.pause()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.progressDialog.isShowing())
    }
}
