/*
 * Shows the invite-success receipt screen. It inflates a single fragment container and sets up the
 * toolbar, title and background image. On first creation only, it adds FgfReceiptFragment, built
 * from the receipt image URL passed in the launching intent.
 */
package com.lanlenia.android.campaign.friendgetfriends.receipt

import android.os.Bundle
import app.binding2.FragmentContainerBinding
import app.ui.ext.makeVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.replaceFragment
import keys.IntentKeys

@AndroidEntryPoint
class FgfReceiptActivity : Hilt_FgfReceiptActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking. Inflation is deferred until onCreate first touches
     * the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        autoStartFirebaseAnalyticsTrackScreen()
        setupToolbar()
        title = getString(R.string.title_invite_success)
        binding.imageBackground.makeVisible()

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // The hard cast requires the caller to put a String under RECEIPT. A missing or
            // non-String extra throws here.
            val receiptImageUrl = intent.extras?.get(IntentKeys.RECEIPT) as String
            replaceFragment(FgfReceiptFragment.newInstance(receiptImageUrl), R.id.fragment_container)
        }
    }
}
