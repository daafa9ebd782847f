/*
 * Hosts the coupons navigation graph. It passes the launching intent's extras, including the
 * deeplink flow, as arguments to the graph's start destination.
 */
package com.lanlenia.android.coupons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import app.binding2.CouponsBinding2
import app.ui.extensions.slideIn
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCouponsActivity : Hilt_MyCouponsActivity(){

    /**
     * Lazy without synchronization, because the binding is only touched in onCreate on the main
     * thread.
     */
    private val binding: CouponsBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        CouponsBinding2.inflate(layoutInflater)
    }


    companion object {
        fun start(flowType: String?, activity: Activity){
            activity.startActivity(Intent(activity, MyCouponsActivity::class.java).putExtra("deeplinkFlow", flowType))
            activity.slideIn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, since findNavController looks up the nav host view
        // inside it.
        setContentView(binding.root)

        findNavController(R.id.fMyCouponsNavHost)
            .setGraph(R.navigation.feature_coupons_nav_graph, intent.extras)

    }
}
