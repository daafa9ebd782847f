package datetime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base.BaseViewModel
import com.lanlenia.base.NewViewModelFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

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

    @Test
    fun aScreensLoadingDialogShowsWhileItRunsAndIsDismissedWhenItPauses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = Screen()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.showDialogWithLifecycle(screen.lifecycle)
        ShadowLooper.idleMainLooper()
        assertTrue(screen.progressDialog.isShowing())

        activity.pause()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.progressDialog.isShowing())
    }
}
