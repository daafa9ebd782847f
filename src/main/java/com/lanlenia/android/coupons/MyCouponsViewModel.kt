/*
 * Builds the My Coupons screen state: it fetches five coupon sources in parallel, turns the
 * combined results into an ordered list of headers and sections, and publishes UI events through a
 * LiveData. loadCoupons combines the five fetches and sends each result, by its type, to an add
 * method. That method gets a section key from findTagIndex, builds a Header with createHeader, and
 * appends the header followed by its items to couponsList. The keys 0 to 4 are shared by
 * findTagIndex, createHeader, getHeaderTitle and the two tab event methods. The selection, scroll
 * and tracking methods read couponsList, so they only find headers after a load has emitted.
 */
package com.lanlenia.android.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.action.ClearErrors
import app.action.CouponsLoaded
import app.action.CouponsUiState
import app.action.DismissDialog
import app.action.NavigateToFlashDealsDetail
import app.action.NavigateToReadyToUseDetail
import app.action.NavigateToSpecialForYouDetail
import app.action.NavigateToUsePointsDetail
import app.action.NoOp
import app.action.OpenSettings
import app.action.RefreshAction
import app.action.ReloadPage
import app.action.RetryLoading
import app.action.ScrollToCouponHeader
import app.action.ScrollToTop
import app.action.ShowFlashDealShortcut
import app.action.ShowHome
import app.action.ShowLoading
import app.action.ShowPartnerCouponShortcut
import app.action.ShowReadyToUseShortcut
import app.action.ShowSpecialForYouShortcut
import app.action.ShowUsePointShortcut
import app.action.SkipOnboarding
import app.action.TagDeeplink
import app.base.BaseViewModel
import app.adapter.FlowProvider
import app.coupon3.CouponData
import app.coupon3.CouponSection
import app.coupon3.Header
import app.coupon3.HeaderBase
import app.coupon3.NewsHeader
import app.coupon3.NormalCoupon
import app.coupon3.PartnerCoupon
import app.coupon3.PrivilegeData
import app.coupon3.ExclusiveItems
import app.coupon3.ShopProduct
import app.coupon3.toCouponItems
import app.coupon3.toExclusiveItems
import app.coupon3.toNewsCoupons
import app.coupon3.toProductCoupons
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetCouponListUseCase
import app.usecase.coupon.GetExclusiveListUseCase
import app.usecase.coupon.GetPrivilegeListUseCase
import api.error.ApiErrorException
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.coupons.entity.ExclusiveItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MyCouponsViewModel(
    private val getPrivilegeListUseCase: GetPrivilegeListUseCase,
    private val getCouponListUseCase: GetCouponListUseCase,
    private val getExclusiveListUseCase: GetExclusiveListUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {

    /**
     * Key (0 to 4) of the header last selected or scrolled to. It stays -1 until one is chosen,
     * and -1 makes loadCoupons select the first item instead of restoring a selection.
     */
    private var selectedHeaderType: Int = -1
    /**
     * Rebuilt on every load as header and section pairs, so a header at index i has its items at i
     * + 1. This same instance is sent in CouponsLoaded.
     */
    private val couponsList: ArrayList<HeaderBase> = ArrayList()

    /**
     * Set only when the partner source returns a non-empty list; a later load without partner
     * items leaves the earlier value in place.
     */
    var exclusiveItems: List<ExclusiveItem> = emptyList()
        private set

    private val mutableEvents = SingleLiveEvent<CouponsUiState>()
    val events: LiveData<CouponsUiState> get() = mutableEvents

    /**
     * Each fetch turns a failure into a single placeholder value, so combine in loadCoupons still
     * gets one value from every source and the other sections still load.
     */
    private fun fetchSpecialForYouCoupons() =
        getPrivilegeListUseCase.invoke("news", "specialforyou", pageNo = 1, pageSize = 10)
            .catch { emitAll(flowOf(null)) }

    private fun fetchUsePointsCoupons() =
        getPrivilegeListUseCase.invoke("product", category = "ALL", pageNo = 1, pageSize = 10)
            .catch { emitAll(flowOf(null)) }

    private fun fetchReadyToUseCoupons() = getCouponListUseCase.invoke("Active", 1, 10, "purchase")
        .catch { emitAll(flowOf(null)) }

    /**
     * The partner fallback wraps null in ExclusiveItems instead of emitting null, so
     * addExclusiveSection sees an empty list and adds nothing.
     */
    private fun fetchPartnerCoupons() = getExclusiveListUseCase.invoke()
        .catch { emitAll(flowOf(ExclusiveItems(null))) }


    private fun fetchFlashDealCoupons() =
        getPrivilegeListUseCase.invoke("news", "flashdeal", pageNo = 1, pageSize = 10)
            .catch { emitAll(flowOf(null)) }


    /**
     * Maps a header key to a selection event; keys outside 0 to 4, including -1, post nothing.
     */
    private fun postTabSelected(position: Int) {
        when (position) {
            0 -> mutableEvents.value = ReloadPage
            1 -> mutableEvents.value = SkipOnboarding
            2 -> mutableEvents.value = RetryLoading
            3 -> mutableEvents.value = ClearErrors
            4 -> mutableEvents.value = RefreshAction
        }
    }

    /**
     * Posts the shortcut event of the section just added, always with true, once for each header
     * added during a load.
     */
    private fun postTabLoading(position: Int) {
        when (position) {
            0 -> mutableEvents.value = ShowFlashDealShortcut(true)
            1 -> mutableEvents.value = ShowSpecialForYouShortcut(true)
            2 -> mutableEvents.value = ShowReadyToUseShortcut(true)
            3 -> mutableEvents.value = ShowUsePointShortcut(true)
            4 -> mutableEvents.value = ShowPartnerCouponShortcut(true)
        }
    }

    /**
     * Privilege responses are told apart by their content. Non-empty news headers take the news
     * path, whose tags decide the section; otherwise any shop products become the use points
     * section.
     */
    private fun addSectionFromResponse(response: PrivilegeData) {
        if (response.newsHeaders.isNullOrEmpty().not()) {
            addSpecialForYouItems(response.newsHeaders!!)
        } else {
            response.shopProducts?.let {
                addUsePointsItems(it)
            }
        }
    }

    private fun addExclusiveSection(data: ExclusiveItems) {
        val packages = data.exclusiveItems
        if (packages.isNullOrEmpty().not()) {
            exclusiveItems = packages!!
            val tags = listOf("partner coupon")
            val position = findTagIndex(tags)
            // The fixed tag always resolves to key 4 here, so createHeader returns a header
            // whenever the list is non-empty.
            createHeader(position)?.let { header ->
                postTabLoading(position)
                couponsList.add(header)
                couponsList.add(packages.toExclusiveItems())
            }
        }
    }

    private fun addUsePointsItems(products: List<ShopProduct>) {
        if (products.isNotEmpty()) {
            val tags = listOf("usepoint")
            val position = findTagIndex(tags)
            createHeader(position)?.let { header ->
                postTabLoading(position)
                couponsList.add(header)
                couponsList.add(products.toProductCoupons())
            }
        }
    }

    /**
     * The key comes from the first news header's tags, so a response tagged flashdeal lands at 0
     * and one tagged specialforyou at 1. If the first header has no tags, or its tags match no
     * key, the whole list is dropped.
     */
    private fun addSpecialForYouItems(news: List<NewsHeader>) {
        if (news.isNotEmpty()) {
            val tags = news.firstOrNull()?.newsTags
            tags?.let { itTags ->
                val position = findTagIndex(itTags)
                if (position != -1) {
                    createHeader(position)?.let { header ->
                        postTabLoading(position)
                        couponsList.add(header)
                        couponsList.add(news.toNewsCoupons())
                    }
                }
            }
        }
    }

    private fun addReadyToUseSection(data: CouponData) {
        val items = data.coupons
        if (items.isNullOrEmpty().not()) {
            val tags = listOf("readytouse")
            val position = findTagIndex(tags)
            val header = createHeader(position)
            header?.let {
                postTabLoading(position)
                couponsList.add(header)
                couponsList.add(items!!.toCouponItems())
            }
        }
    }

    /**
     * The first call throws NoSuchElementException when couponsList has no header with this key,
     * for example before the first load. The title itself depends only on the key, so key 3 gives
     * Use Points.
     */
    private fun getHeaderTitle(position: Int): String {
        val header = couponsList.first { it is Header && it.position == position } as Header
        return when (header.position) {
            0 -> "Flash Deal Coupons"
            1 -> "Special For You"
            2 -> "Ready To Use"
            3 -> "Use Points"
            4 -> "Partner Coupons"
            else -> ""
        }
    }

    /**
     * Values other than the six listed post nothing.
     */
    fun handleDeeplink(deeplinkFlow: String) {
        if (deeplinkFlow.isEmpty()) {
            return
        }
        when (deeplinkFlow) {
            "readytouse" -> mutableEvents.value = TagDeeplink(deeplinkFlow)
            "usepoints" -> mutableEvents.value = ShowHome
            "specialforyou" -> mutableEvents.value = ScrollToTop
            "EXCLUSIVE_FLOW" -> mutableEvents.value = OpenSettings
            "flashcoupon" -> mutableEvents.value = DismissDialog
            "membercard_specialforyou" -> mutableEvents.value = TagDeeplink(deeplinkFlow)
        }
    }

    /**
     * The tags pick the event. Tags that resolve to 4 or -1 post nothing, and the ready to use
     * event carries only the parent position.
     */
    fun selectCoupon(parentPosition: Int, tags: List<String>, position: Int) {
        val index = findTagIndex(tags)
        when (index) {
            3 -> mutableEvents.value = NavigateToUsePointsDetail(parentPosition, position)
            2 -> mutableEvents.value = NavigateToReadyToUseDetail(parentPosition)
            1 -> mutableEvents.value = NavigateToSpecialForYouDetail(parentPosition, position)
            0 -> mutableEvents.value = NavigateToFlashDealsDetail(parentPosition, position)
        }
    }

    /**
     * parentPosition is a header key, not a list index. The event receives it one-based, so key 2
     * is reported as 3, together with the section title and the item index. The first call throws
     * when no header has that key.
     */
    fun trackCouponClicked(position: Int, parentPosition: Int) {
        with(couponsList) {
            val header = first { it is Header && it.position == parentPosition }
            val headerIndex = indexOf(header)
            if (headerIndex == -1) {
                return
            }
            // The section holding the coupons directly follows its header
            val section = this[headerIndex + 1]
            if (section is CouponSection) {
                // position indexes the section's own items, not couponsList; items of other types
                // are not tracked.
                when (val collectionItem = section.items[position]) {
                    is NormalCoupon<*> -> firebaseEventTracker.trackViewCoupon(
                        collectionItem.item,
                        parentPosition + 1,
                        getHeaderTitle(parentPosition),
                        position
                    )

                    is PartnerCoupon -> firebaseEventTracker.trackViewCoupon(
                        collectionItem.item,
                        parentPosition + 1,
                        getHeaderTitle(parentPosition),
                        position
                    )
                }
            }

        }
    }

    /**
     * Scrolls to the header with the given key and reports its index in couponsList. With key 0 at
     * index 0 and key 3 at index 2, key 3 gives ScrollToCouponHeader(2). If the key is absent and
     * the first item is not a Header, nothing is posted.
     */
    fun selectShortcut(position: Int) {
        if (couponsList.isEmpty()) {
            return
        }
        couponsList.firstOrNull { it is Header && it.position == position }
            ?.let {
                val headerIndex = couponsList.indexOf(it)
                selectedHeaderType = (it as Header).position
                postTabSelected(selectedHeaderType)
                mutableEvents.value = ScrollToCouponHeader(headerIndex)
            } ?: (couponsList.firstOrNull() as? Header)?.let {
            // Fall back to the first header when the requested one is missing
            selectedHeaderType = it.position
            postTabSelected(selectedHeaderType)
            mutableEvents.value = ScrollToCouponHeader(0)
        }
    }

    /**
     * Only a Header at the given index changes the selection. The check admits indexes 0 to
     * lastIndex - 1, so with four items, index 3 is ignored.
     */
    fun updateVisiblePosition(position: Int) {
        if (position == -1) {
            return
        }
        if (couponsList.isEmpty()) {
            return
        }
        if (couponsList.lastIndex > position) {
            val item = couponsList[position]
            if (item is Header) {
                selectedHeaderType = item.position
                postTabSelected(item.position)
            }
        }
    }

    /**
     * combine waits until each of the five flows has emitted once, then emits again whenever any
     * of them emits, so onEach may rebuild the list more than once per call. flowOn moves only the
     * fetches and combine onto the provider's dispatcher. The later operators run in
     * viewModelScope, on the main dispatcher, which lets them set the LiveData value directly.
     */
    fun loadCoupons() {
        combine(
            fetchFlashDealCoupons(),
            fetchSpecialForYouCoupons(),
            fetchReadyToUseCoupons(),
            fetchUsePointsCoupons(),
            fetchPartnerCoupons(),
        ) { flashes, promotions, readyToUse, usePoints, openPackages ->
            listOf(
                flashes,
                promotions,
                readyToUse,
                usePoints,
                openPackages,
            )
        }
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableEvents.value = ShowLoading()
            }
            .catch { throwable ->
                with((throwable as? ApiErrorException)?.response) {
                    // handleError gets the response of an ApiErrorException, or null for any other
                    // exception. Only failures not already caught per source reach this point.
                    handleError(this)
                }
            }
            .onCompletion {
                // Runs once the flow ends, whether it finished normally or after the catch above
                // handled an error.
                mutableEvents.value = NoOp
            }
            .onEach { list ->
                couponsList.clear()
                // Sections are appended in combine order: flash deal, special for you, ready to
                // use, use points, partner. A source that produced null adds nothing.
                list.forEach { data ->
                    if (data != null) when (data) {
                        is CouponData -> addReadyToUseSection(data)
                        is PrivilegeData -> addSectionFromResponse(data)
                        is ExclusiveItems -> addExclusiveSection(data)
                    }
                }
                // Posted before the selection events below, so observers get the new list first.
                mutableEvents.value = CouponsLoaded(couponsList)
                // On the first load the key is -1, so the item at index 0 is selected if it is a
                // Header. Later loads re-select the previous key, and selectShortcut falls back to
                // the first header when that section is gone.
                when (selectedHeaderType) {
                    -1 -> {
                        updateVisiblePosition(0)
                    }

                    else -> {
                        selectShortcut(selectedHeaderType)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The first matching check wins, so tags holding both flashdeal and specialforyou give 0. Each
     * tag must equal the whole string; tags matching none give -1.
     */
    fun findTagIndex(tags: List<String>): Int {
        return when {
            tags.contains("flashdeal") -> 0
            tags.contains("specialforyou") -> 1
            tags.contains("readytouse") -> 2
            tags.contains("usepoint") -> 3
            tags.contains("partner coupon") -> 4
            else -> -1
        }
    }

    fun trackScreenView(screenClass: String) {
        // The screen name is fixed; only the class name varies per call.
        firebaseEventTracker.trackScreenView("My Coupons", screenClass)
    }

    fun trackHeaderSelected(position: Int) {
        // Reports the key one-based with its title. getHeaderTitle throws if couponsList has no
        // header with this key.
        firebaseEventTracker.trackCouponListView(position + 1, getHeaderTitle(position))
    }

    /**
     * The only place a key becomes a Header. The third argument is the key that later lookups
     * match against Header.position; -1 gives null.
     */
    private fun createHeader(position: Int): Header? = when (position) {
        0 -> Header(R.string.label_flash_coupons, R.drawable.ic_flash_deal_coupon, 0)
        1 -> Header(R.string.label_special_for_you, R.drawable.ic_speacial_for_you, 1)
        2 -> Header(R.string.label_ready_to_use, R.drawable.ic_ready_to_use_coupon, 2)
        3 -> Header(R.string.label_use_points, R.drawable.ic_use_point_coupon, 3)
        4 -> Header(R.string.label_partner_coupon, R.drawable.ic_partner_coupon, 4)
        else -> null
    }
}
