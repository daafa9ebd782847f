/*
 * Hosts the member card navigation graph and picks its first screen from intent extras. start()
 * puts the card flag, optional deeplink flow, card number, expiry date, card-limit flag and card
 * type into an Intent, then launches this activity with a slide-in transition. onCreate reads back
 * only the card flag, deeplink flow and limit flag to choose the start destination. It then sets
 * the graph with all the intent extras as the start destination's arguments, so the card number,
 * expiry date and card type reach whichever fragment opens first.
 */
package com.lanlenia.android.membercard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.minor.pizzacompany.R
import app.binding2.MemberCardBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideIn

@AndroidEntryPoint
class MemberCardActivity : Hilt_MemberCardActivity() {
    /**
     * Created on first access, which is setContentView in onCreate. LazyThreadSafetyMode.NONE
     * relies on every access coming from the main thread.
     */
    private val binding: MemberCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        MemberCardBinding.inflate(
            layoutInflater,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navHostFragment = findNavController(R.id.fMemberCardNavHost)
        val navGraph = navHostFragment.navInflater.inflate(R.navigation.feature_member_card_nav_graph)
        // Default screen. The when below keeps it only in the else branch when the user already
        // has a card.
        var startDestinationId = R.id.memberCardListFragment
        val hasMemberCard = intent.getBooleanExtra(EXTRA_KEY_HAS_MEMBER_CARD, false)
        val deeplinkFlow = intent.getStringExtra(EXTRA_KEY_DEEPLINK_FLOW)
        // Start screen depends on the deeplink flow and on whether the user already has a card
        startDestinationId = when {
            // The scan flow opens the barcode scanner whether or not the user has a card, so these
            // two branches give the same result.
            hasMemberCard && deeplinkFlow == DEEPLINK_SCAN_CARD_FLOW -> R.id.memberCardScanBarcodeFragment
            !hasMemberCard && deeplinkFlow == DEEPLINK_SCAN_CARD_FLOW -> R.id.memberCardScanBarcodeFragment
            hasMemberCard && deeplinkFlow == DEEPLINK_THE_PIZZA_CLUB_FLOW -> R.id.memberCardListFragment
            // The link flow ignores hasMemberCard. When the card limit is reached it shows the
            // list, otherwise the input form. A limit flag stored as null reads back as false
            // here.
            deeplinkFlow == DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW -> {
                if (intent.getBooleanExtra(EXTRA_KEY_IS_REACHED_CARD_LIMIT, false)) R.id.memberCardListFragment else R.id.memberCardInputInfoFragment
            }

            else -> {
                // Example: hasMemberCard=false with the pizza club flow or a null flow gives
                // memberCardFragment. hasMemberCard=true with a null flow keeps the list screen.
                if (!intent.getBooleanExtra(EXTRA_KEY_HAS_MEMBER_CARD, false)) R.id.memberCardFragment else startDestinationId
            }
        }

        // The start destination must be set before setGraph, because setGraph navigates to it
        // straight away.
        navGraph.setStartDestination(startDestinationId)
        navHostFragment.setGraph(navGraph, intent.extras)
    }

    companion object {
        const val EXTRA_KEY_HAS_MEMBER_CARD = "hasMemberCard"
        const val EXTRA_KEY_DEEPLINK_FLOW = "deeplinkFlow"
        const val EXTRA_KEY_CARD_NUMBER = "EXTRA_KEY_CARD_NUMBER"
        const val EXTRA_KEY_EXPIRY_DATE = "EXTRA_KEY_EXPIRY_DATE"
        const val EXTRA_KEY_IS_REACHED_CARD_LIMIT = "EXTRA_KEY_IS_REACHED_CARD_LIMIT"
        const val EXTRA_KEY_CARD_TYPE = "EXTRA_KEY_CARD_TYPE"

        const val CARD_TYPE_VIRTUAL = "Virtual"
        const val CARD_TYPE_PHYSICAL = "Physical"
        const val DEEPLINK_SCAN_CARD_FLOW = "DEEPLINK_SCAN_CARD_FLOW"
        const val DEEPLINK_THE_PIZZA_CLUB_FLOW = "DEEPLINK_THE_PIZZA_CLUB_FLOW"
        const val DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW = "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW"

        /**
         * Because of apply, this returns the companion object rather than the Intent or Unit.
         */
        fun start(
            activity: Activity,
            hasMemberCard: Boolean,
            deeplinkFlow: String? = null,
            cardNumber: String? = null,
            expiryDate: String? = null,
            isReachedCardLimit: Boolean? = null,
            cardType: String? = null,
        ) = apply {
            val intent = Intent(activity, MemberCardActivity::class.java).apply {
                putExtra(EXTRA_KEY_HAS_MEMBER_CARD, hasMemberCard)
                putExtra(EXTRA_KEY_DEEPLINK_FLOW, deeplinkFlow)
                putExtra(EXTRA_KEY_CARD_NUMBER, cardNumber)
                putExtra(EXTRA_KEY_EXPIRY_DATE, expiryDate)
                // A Boolean? goes in as a boxed value. In onCreate, getBooleanExtra turns a null
                // into its default of false.
                putExtra(EXTRA_KEY_IS_REACHED_CARD_LIMIT, isReachedCardLimit)
                putExtra(EXTRA_KEY_CARD_TYPE, cardType)
            }
            activity.startActivity(intent)
            activity.slideIn()
        }
    }
}
