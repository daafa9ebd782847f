package com.lanlenia.android.selectstore

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import constants.IntentExtraKeys
import dagger.hilt.android.AndroidEntryPoint
import navigation.FragmentNavigator
import navigation.ToolbarHelper

@AndroidEntryPoint
class SelectStoreActivity : BaseActivity() {

    /**
     * Back first collapses the expanded store list, then the store detail, and closes the screen
     * only when neither is open or no MapFragment is found.
     */
    override fun onBackPressed() {
        val fragmentTag = MapFragment::class.java.toString()
        when (val currentFragment = FragmentNavigator.findFragment(this, fragmentTag)) {
            is MapFragment -> {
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
        showBackButton()
        ToolbarHelper.setupToolbar(this)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing MapFragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            // nearMe defaults to true when the caller omits the extra.
            val nearMe = intent.getBooleanExtra(IntentExtraKeys.nearMe(), true)
            val isRestrictedToDelivery = intent.getBooleanExtra("restricted_store", false)
            val fragment = MapFragment.newInstance(nearMe, isRestrictedToDelivery)
            FragmentNavigator.showFragment(this, fragment, R.id.fragment_container, true)
        }
    }
}
