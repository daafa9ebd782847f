package com.lanlenia.android.recentorder

import android.os.Bundle
import app.recent.RecentHostFragment
import app.ui.extensions.replaceFragment
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The recent orders and recent items, on the pages of the recent host. The home screen starts it to
 * order again.
 */
@AndroidEntryPoint
class RecentOrderActivity : Hilt_RecentOrderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        // After recreation the fragment manager restores the host itself.
        if (savedInstanceState == null) {
            replaceFragment(RecentHostFragment.create(), R.id.fragment_container)
        }
    }
}
