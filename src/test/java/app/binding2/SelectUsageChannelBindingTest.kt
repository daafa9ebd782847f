/*
 * Inflates the usage-channel sheet's binding with the application context. It checks that each of
 * the four view fields is the very view the layout holds under the matching id, so a renamed id or
 * a field pointing at the wrong view fails here.
 */
package app.binding2

import android.view.LayoutInflater
import com.minor.pizzacompany.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectUsageChannelBindingTest {

    @Test
    fun inflateBindsTheSheetsViewsFromItsLayout() {
        val binding = SelectUsageChannelBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        val root = binding.root
        assertSame(binding.storeButton, root.findViewById(R.id.btSelectUsageChannelAtStore))
        assertSame(binding.onlineButton, root.findViewById(R.id.btSelectUsageChannelOnline))
        assertSame(binding.descText, root.findViewById(R.id.tvSelectUsageChannelDesc))
        assertSame(binding.titleText, root.findViewById(R.id.tvSelectUsageChannelTitle))
    }
}
