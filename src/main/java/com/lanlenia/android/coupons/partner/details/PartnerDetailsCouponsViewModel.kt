/*
 * Turns an incoming deep-link Uri into one navigation action for whoever observes actions.
 * handleDeepLink passes the Uri to the dispatch helper, which takes one callback per link kind.
 * Each callback builds an action object and writes it into the private event holder, which callers
 * see only through the read-only LiveData. Values are assigned directly, so handleDeepLink has to
 * run on the main thread.
 */
package com.lanlenia.android.coupons.partner.details

import app.action.CategoryBySlug
import app.action.CategoryRoute
import app.action.ClosePanel
import app.action.CouponRoute
import app.action.EmptyPromotion
import app.action.ExitApp
import app.action.ExternalLink
import app.action.NavigateToPromotion
import app.action.OpenCoupon
import app.action.Promotion2 as Promotion
import android.net.Uri
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.adapter.dispatch
import app.livedata.SingleLiveEvent

class PartnerDetailsCouponsViewModel : BaseViewModel() {

    /**
     * Only this class writes actions; callers can observe them but cannot post their own.
     */
    private val mutableActions = SingleLiveEvent<Promotion>()
    val actions: LiveData<Promotion> = mutableActions

    fun handleDeepLink(uri: Uri?, isLoggedIn: Boolean) {
        // A null Uri posts nothing, so observers receive no action at all.
        if (uri == null) return
        uri.dispatch(
            onPromoCode = { lastPathSegment ->
                if (isLoggedIn) {
                    mutableActions.value = OpenCoupon(lastPathSegment)
                } else {
                    mutableActions.value = ExitApp
                }
            },
            onCategories = { mutableActions.value = CategoryRoute(it) },
            onPizza = { mutableActions.value = CouponRoute(it) },
            onPromotion = { categoryId, promotionId -> mutableActions.value = NavigateToPromotion(categoryId, promotionId) },
            onTorveTia = { categorySlug -> mutableActions.value = CategoryBySlug(categorySlug) },
            onFindStore = { mutableActions.value = EmptyPromotion },
            onSignup = { mutableActions.value = ClosePanel },
            onValidUrl = { externalUrl -> mutableActions.value = ExternalLink(externalUrl) }
        )
    }
}
