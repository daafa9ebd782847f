/*
 * Hosts the campaign voucher screen. It sets a shared fragment-container layout as its content,
 * sets up the toolbar and title, and hides the background image. On first creation it reads the
 * voucher from the launching intent and places a FgfVoucherFragment built from it into the
 * container.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import ji.VoucherExtras
import app.ui.ext.gone
import app.ui.extensions.replaceFragment
import app.ui.extensions.setActionBarFlags
import app.binding2.FragmentContainerBinding

class FgfVoucherActivity : Hilt_FgfVoucherActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.coordinatorLayout)
        setActionBarFlags()

        setupToolbar()
        title = getString(R.string.title_campaign_voucher)
        binding.imageBackground.gone()

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            // A missing extra makes this cast throw, so launchers must put the voucher under
            // VoucherExtras.voucher.
            val voucher = intent.getParcelableExtra<CampaignVoucher>(VoucherExtras.voucher) as CampaignVoucher
            val fragment = FgfVoucherFragment.newInstance(voucher)
            replaceFragment(fragment, R.id.fragment_container)
        }
    }
}
