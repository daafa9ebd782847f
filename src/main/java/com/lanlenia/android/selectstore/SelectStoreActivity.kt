package com.lanlenia.android.selectstore

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import constants.IntentExtraKeys
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.findFragment
import app.ui.extensions.addFragment
import app.ui.extensions.setActionBarFlags


@AndroidEntryPoint
class SelectStoreActivity : Hilt_SelectStoreActivity() {

    /**
     * Back first collapses the expanded store list, then the store detail, and closes the screen
     * only when neither is open or no SelectStoreFragment is found.
     */
    override fun onBackPressed() {
        val fragmentTag = SelectStoreFragment::class.java.toString()
        when (val currentFragment = findFragment(fragmentTag)) {
            is SelectStoreFragment -> {
                when {
                    currentFragment.isStoreListExpanded() -> currentFragment.closeSearch()
                    currentFragment.isDetailExpanded() -> currentFragment.hideStoreDetail()
                    else -> finish()
                }
            }
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setActionBarFlags()
        setupToolbar()
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing SelectStoreFragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            // nearMe defaults to true when the caller omits the extra.
            val nearMe = intent.getBooleanExtra(IntentExtraKeys.nearMe(), true)
            val isRestrictedToDelivery = intent.getBooleanExtra("restricted_store", false)
            val fragment = SelectStoreFragment.newInstance(nearMe, isRestrictedToDelivery)
            addFragment(fragment, R.id.fragment_container, true)
        }
    }
}
