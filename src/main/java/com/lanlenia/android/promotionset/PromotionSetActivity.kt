/*
 * Shows a promotion set screen by hosting one PromotionSetFragment in an empty container, built
 * either from intent extras or from a promotion view link. Launcher.launch packs the category id,
 * slug, promotion id and position into extras, and onCreate reads them back only on a fresh
 * creation. A link that arrives while the activity is running goes to onNewIntent, which updates
 * the view model if the fragment is already present and adds a new fragment otherwise.
 */
package com.lanlenia.android.promotionset

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.isPromotion
import app.adapter.listenForDynamicLink
import constants.ExtraKeys
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.ui.extensions.findFragment
import app.textutil.isUnset
import app.textutil.toIntOrUnset

@AndroidEntryPoint
class PromotionSetActivity : Hilt_PromotionSetActivity() {

    companion object Launcher {
        fun launch(
            activity: Activity,
            categoryId: Int = -1,
            promotionId: Int = -1,
            categorySlug: String? = null,
            position: Int? = null,
        ) {
            // Nothing is started unless a category id, a promotion id or a non-empty slug is
            // given; a position alone is not enough. -1 marks an unset id.
            if (categoryId.isUnset() && promotionId.isUnset() && categorySlug.isNullOrEmpty()) {
                return
            }
            // The extra keys written here must match the keys read back in onCreate.
            val intent = Intent(activity, PromotionSetActivity::class.java)
            intent.putExtra(ExtraKeys.categoryIdKey(), categoryId)
            intent.putExtra(ExtraKeys.categorySlugKey(), categorySlug)
            intent.putExtra(ExtraKeys.promotionIdKey(), promotionId)
            // The position is stored under the flash deal key, and onCreate reads it back with -1
            // as the default, so a null position arrives there as -1.
            intent.putExtra(ExtraKeys.flashDealIdKey(), position)
            activity.startActivity(intent)
        }
    }

    override val viewModel: PromotionSetViewModel by viewModels()

    /**
     * Finishes the whole activity rather than popping the fragment that was added to the back
     * stack.
     */
    override fun onBackPressed() {
        finish()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_fragment_container)

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would duplicate it.
        if (savedInstanceState == null) {
            val data: Uri? = intent.data

            if (data != null) {
                // Any other link, such as one without ACTION_VIEW, leaves the container empty.
                if (Intent.ACTION_VIEW == intent.action && data.isPromotion()) {
                    // The last two path segments hold the category slug and the promotion id
                    val categorySlug = data.pathSegments[data.pathSegments.size - 2] ?: ""
                    val promotionSlugAndId = data.pathSegments[data.pathSegments.size - 1]
                    // A last segment that is not purely digits gives null, which becomes the unset
                    // id. For example, ".../pizza-deals/42" gives slug "pizza-deals" and id 42,
                    // while ".../pizza-deals/deal" gives an unset id.
                    val promotionId = promotionSlugAndId.toIntOrNull()

                    replaceFragment(
                            fragment = PromotionSetFragment.create(promotionId.toIntOrUnset(),
                                categorySlug = categorySlug),
                            containerId = R.id.fragment_container,
                            addToBackStack = true
                        )
                }
            } else {
                replaceFragment(
                        fragment = PromotionSetFragment.create(
                            promotionId = intent.getIntExtra(ExtraKeys.promotionIdKey(), -1),
                            categoryId = intent.getIntExtra(ExtraKeys.categoryIdKey(), -1),
                            categorySlug = intent.getStringExtra(ExtraKeys.categorySlugKey()) ?: "",
                            position = intent.getIntExtra(ExtraKeys.flashDealIdKey(), -1)
                        ),
                        containerId = R.id.fragment_container,
                        addToBackStack = true
                    )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val data: Uri? = intent.data
            if (data != null && Intent.ACTION_VIEW == intent.action && data.isPromotion()) {
                val categorySlug = data.pathSegments[data.pathSegments.size - 2] ?: ""
                val promotionSlugAndId = data.pathSegments[data.pathSegments.size - 1]
                val promotionId = promotionSlugAndId.toIntOrNull()

                // If the fragment exists, the new category and promotion are passed through the
                // view model so the current screen updates in place instead of being replaced.
                val fragment = findFragment(PromotionSetFragment::class.java.toString())
                if (fragment != null) {
                    // Only the slug comes from the link, so the category id is looked up from it.
                    val categoryId = viewModel.getCategoryIdBySlug(categorySlug)
                    viewModel.setCategoryPromotionId(Pair(categoryId, promotionId.toIntOrUnset()))
                } else {
                    replaceFragment(
                        fragment = PromotionSetFragment.create(
                            promotionId = promotionId.toIntOrUnset(),
                            categorySlug = categorySlug),
                        containerId = R.id.fragment_container,
                        addToBackStack = true
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called again on every start, not just once per creation.
        listenForDynamicLink()
    }
}
