/*
 * Drives the home menu screen. It loads categories, promotions, banners, pizza filters, location,
 * loyalty, member card and coupon data through the store repository and the injected use cases,
 * and publishes the results as LiveData. One-shot navigation and dialogs go through
 * viewStateEvents. loadCategories records the current store and order type and then calls
 * refreshHomeSections, which starts the promotion and filter loads; promotion filtering reads the
 * recorded store id, so those loads depend on that step. Loyalty state in loyaltyResult gates
 * member card, coupon and profile flows, and it feeds the derived loyalty LiveData.
 */
package com.lanlenia.android.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase
import app.main.usecase.GetPopupUseCase
import app.main.usecase.MainRepositoryFlagUseCase
import app.main.usecase.NearMeBadgeUseCase
import app.main.usecase.SaveDeliveryMethodUseCase
import app.main.usecase.SetNearMeFlagUseCase
import app.main.usecase.ShowBannerUseCase
import app.main.usecase.GetCampaignPickupUseCase
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.availablestores.isAvailable
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.menu.entity.PizzaHighlight
import com.lanlenia.android.menu.entity.PizzaHighlightHeader
import com.lanlenia.android.menu.entity.PizzaHighlightItem
import com.lanlenia.android.menu.entity.StoreDetail
import constants.DeliveryMethod
import home.HomeSectionType as HomeSection
import app.config.PizzaConfigUseCase
import app.config.FlashDealUseCase
import app.usecase.coupon.GetCouponListUseCase
import app.loyalty3.LoyaltyFlowUseCase
import app.adapter.FlowProvider
import app.filter.TorveTiaUseCase
import auth.CheckIsSignedInUseCase
import app.membercard3.GetMemberCardListUseCase
import app.menu.StoreRepository
import inbox.UserTokenProvider
import session.SessionChecker
import io.LocaleStyle
import app.base.BaseViewModel
import api.error.ApiErrorException
import view.ext.isFlashDealActive
import app.livedata.SingleLiveEvent
import app.action.Action as ViewState
import app.action.Idle
import app.action.OpenMyCoupons as OpenLoyaltyPoints
import app.action.OpenMyPoints as OpenMemberCardSection
import app.action.OpenMemberCard as OpenPizzaClub
import app.action.OpenScanMemberCard as OpenRewards
import app.action.NavigateToMemberCardLink
import app.action.NavigateToSignIn
import app.action.NavigateToVerifyOtp
import app.action.OpenCrossedBrandGameWebView
import app.action.ShowMemberCard
import app.action.ShowNoMemberCard
import app.action.ShowPizzaHighlights
import app.action.ShowPopup
import app.action.ShowVideoPopup
import app.action.HideReadyToUseCoupon
import app.action.ShowEmptyReadyToUseCoupon
import app.action.ShowReadyToUseCoupon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.Locale

class MenuViewModel(
    private val menuRepository: StoreRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val checkIsFirstTimeUserUseCase: SessionChecker,
    private val updateDeliveryMethodUseCase: SaveDeliveryMethodUseCase,
    private val getFlashDealStartTimeInMinutesUseCase: FlashDealUseCase,
    private val getPizzaFiltersUseCase: TorveTiaUseCase,
    private val getCampaignPickupUseCase: GetCampaignPickupUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val getCouponListUseCase: GetCouponListUseCase,
    private val getMemberCardListUseCase: GetMemberCardListUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val checkVerifyOtpAndLoyaltyFlagUseCase: CheckVerifyOtpAndLoyaltyFlagUseCase,
    private val getPopupUseCase: GetPopupUseCase,
    private val checkPopupIsEnableUseCase: ShowBannerUseCase,
    private val checkVideoPopupIsEnableUseCase: NearMeBadgeUseCase,
    private val checkIsAlreadyShowPopupUseCase: MainRepositoryFlagUseCase,
    private val setPopupStateUseCase: SetNearMeFlagUseCase,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {

    /**
     * Holds the last promotion position reported as viewed, so a repeated selection at the same
     * index is not tracked twice. -1 means nothing has been tracked yet.
     */
    private var selectedPromotionIndex = -1
    private var selectedHotPromotionIndex = -1
    /**
     * Holds the store id and order type code recorded by isStoreChanged(true). Promotion
     * availability filtering reads lastStoreId, so it reflects the store of the last category
     * load.
     */
    private var lastStoreId: Int? = null
    private var lastOrderType: String? = null
    /**
     * Holds the category used for promotion fetches and stamped onto promotions by getPromotionAt.
     * It is 0 when no category was chosen.
     */
    private var selectedCategoryId = 0
    private var selectedCategory: Category? = null
    /**
     * Holds the last filter position reported as viewed by selectTorveTia. -1 means none.
     */
    private var torveTiaIndex = -1
    private var selectedCategoryName: String? = null
    private var pizzaOfTheMonthCategoryId = 0
    /**
     * These are filled only through setPendingDeepLinkCode and setPendingReferralCode, which
     * reject unusable values. getMemberCardList reads them to rebuild a NavigateToMemberCardLink.
     */
    private var pendingDeepLinkCode: String? = null
    private var pendingReferralCode: String? = null
    private var pickupMessage: String? = null
    /**
     * Holds a route consumed once by getMemberCardList, which clears it before acting on it.
     */
    private var deepLinkRoute: String? = null
    /**
     * This is null until a member card fetch finishes or fails. After that it is true only when
     * the fetch returned at least one card.
     */
    private var hasMemberCard: Boolean? = null
    /**
     * Counts the cards whose type is Physical from the last successful member card fetch.
     * isClubCardLimitReached compares it against the configured limit.
     */
    private var memberCardCount = 0

    private val banners = MutableLiveData<List<Banner>?>()
    private val promotions = MutableLiveData<List<Promotion>?>()
    private val hotPromotions = MutableLiveData<List<Promotion>?>()
    private val pizzaFilters = MutableLiveData<List<TorveTia>?>()
    private val pizzaOfTheMonthFilters = MutableLiveData<List<TorveTia>?>()
    /**
     * The loading flags are single events, so each true or false value is delivered once rather
     * than replayed to new observers.
     */
    private val promotionLoading = SingleLiveEvent<Boolean>()
    private val bannerLoading = SingleLiveEvent<Boolean>()
    private val hotPromotionLoading = SingleLiveEvent<Boolean>()
    private val categories = MutableLiveData<List<Category>?>()
    private val location = MutableLiveData<Location>()
    private val locationLoading = SingleLiveEvent<Boolean>()
    private val locationEvents = SingleLiveEvent<Location?>()
    private val locationError = SingleLiveEvent<Boolean>()
    private val loyaltyResult = MutableLiveData<LoyaltyResult?>()
    private val storeDetail = MutableLiveData<StoreDetail?>()
    private val memberCardLoading = MutableLiveData<Boolean>()
    private val refreshTrigger = SingleLiveEvent<Unit>()
    val openLoyaltyEvent = SingleLiveEvent<Unit>()
    val couponCount = MutableLiveData<Int?>()

    /**
     * Carries navigation and dialog actions. Several assignments in one callback replace one
     * another, so order matters where two are set together.
     */
    private val viewStateEvents = SingleLiveEvent<ViewState>()
    private val viewState: LiveData<ViewState> = viewStateEvents

    /**
     * These are recomputed on every loyaltyResult change. loggedInWithLoyalty ignores the mapped
     * value and rereads sign-in state and loyaltyResult. Because that read goes through
     * checkIsSignedIn, it also updates memberCardLoading.
     */
    private val loyaltyPoints: LiveData<Int?> = loyaltyResult.map { LoyaltyCreditAmountMapper(it) }
    private val loyaltyIdentityId: LiveData<String?> = loyaltyResult.map { it?.loyalty?.loyaltyIdentityId }
    private val loggedInWithLoyalty: LiveData<Boolean> = loyaltyResult.map { isLoggedInWithLoyaltyFlag() }
    private val specialDealsEvents = MutableLiveData<Unit>()
    private val specialDealsEvent: LiveData<Unit> = specialDealsEvents
    private val pizzaOfTheMonthEvents = MutableLiveData<Unit>()
    private val pizzaOfTheMonthEvent: LiveData<Unit> = pizzaOfTheMonthEvents
    private val pizzaEvents = MutableLiveData<Unit>()
    private val pizzaEvent: LiveData<Unit> = pizzaEvents
    private val valueSetEvents = MutableLiveData<Unit>()
    private val valueSetEvent: LiveData<Unit> = valueSetEvents

    init {
        // Seeds the categories from the repository cache before any network load. It then loads
        // loyalty with fromCheckoutSheet = false, so a failure at startup shows no error.
        categories.value = menuRepository.getCategories()
        checkLoyaltyMember(fromCheckoutSheet = false)
    }

    /**
     * Drops each promotion for which isFlashDealActive returns true, given the configured flash
     * deal start time in minutes.
     */
    private fun removeExcludedPromotions(list: List<Promotion>) =
        list.filter { !it.isFlashDealActive(getFlashDealStartTimeInMinutes()) }

    /**
     * Keeps only promotions whose store conditions are available for the current order method and
     * lastStoreId, converted to text. A promotion with null storeConditions is always dropped.
     */
    private fun filterAvailablePromotions(list: List<Promotion>) =
        list.filter {
            it.storeConditions?.isAvailable(getOrderMethod(), lastStoreId.toString())
                ?: false
        }

    private fun getSelectedStoreId(): Int? {
        // In delivery mode the id comes from the latest location event. Otherwise it comes from
        // the saved store. The result is null when neither is set.
        val id = if (getOrderMethod() == DeliveryMethod.DELIVERY) {
            locationEvents.value?.storeId?.toInt()
        } else {
            getSelectedStore()?.id
        }
        return id
    }

    /**
     * Runs an action that needs a signed-in loyalty member. When the user is signed in, the
     * verify-OTP and loyalty check runs and the action, or the cross-brand game when
     * resetStoreMode is set, is emitted. When the user is not signed in, the action is mapped to a
     * sign-in request code.
     */
    fun getUserProfile(
        viewState: ViewState = Idle,
        switchToStoreMenu: Boolean = false,
        resetStoreMode: Boolean = false
    ) {
        if (checkIsSignedIn()) {
            checkVerifyOtpAndLoyaltyFlagUseCase(switchToStoreMenu)
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { error -> handleError((error as? ApiErrorException)?.response) }
                .onEach { (user, result, phoneNumber) ->
                    if (user != null) {
                        // This reads the loyalty result held before this emission. A user with no
                        // stored loyalty is sent to OTP verification with their own phone number,
                        // and the requested action is passed along to resume afterwards.
                        if (loyaltyResult.value != null) {
                            if (resetStoreMode) {
                                openCrossBrandGame()
                            } else {
                                viewStateEvents.value = viewState
                            }
                        } else {
                            viewStateEvents.value = NavigateToVerifyOtp(user.phoneNumber, viewState)
                        }
                    }
                    if (phoneNumber != null) {
                        viewStateEvents.value = NavigateToVerifyOtp(phoneNumber, viewState)
                    }
                    // A fresh loyalty result is stored first, so openCrossBrandGame can read its
                    // identity id.
                    if (result != null) {
                        loyaltyResult.value = result
                        if (resetStoreMode) {
                            openCrossBrandGame()
                        } else {
                            viewStateEvents.value = viewState
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            // Not signed in: ask for sign-in with a request code per target screen
            when {
                viewState == OpenLoyaltyPoints -> viewStateEvents.value = NavigateToSignIn(1005)

                viewState == OpenMemberCardSection -> viewStateEvents.value = NavigateToSignIn(1006)

                viewState == OpenPizzaClub -> viewStateEvents.value = NavigateToSignIn(1008)

                viewState == OpenRewards -> viewStateEvents.value = NavigateToSignIn(1009)

                // The card number and expiry date are kept as pending deep link and referral
                // codes. After sign-in, getMemberCardList can rebuild the link action from them.
                // The expiry date is dropped if it is shorter than 8 characters or contains a
                // hyphen.
                viewState is NavigateToMemberCardLink -> {
                    setPendingDeepLinkCode(viewState.cardNumber)
                    setPendingReferralCode(viewState.expiryDate)
                    viewStateEvents.value = NavigateToSignIn(1010)
                }
                resetStoreMode -> viewStateEvents.value = NavigateToSignIn(1007)
            }
        }
    }

    /**
     * Builds the game URL by plain string concatenation. It uses the upper-cased app language
     * token, the loyalty identity id and the configured game id. Callers reach it only once
     * loyaltyResult holds a value.
     */
    private fun openCrossBrandGame() {
        val locale = getAppLanguageUseCase.token.uppercase(Locale.ROOT)
        val memberCode = loyaltyResult.value?.loyalty?.loyaltyIdentityId
        val gameId = getPizzaConfigUseCase.getPizzaConfig()?.gameId
        val url = "https://cross-brand.game.example/game/?memberCode=" + memberCode + "&game=" +
                gameId + "&locale=" + locale + "&brand=TPC"
        viewStateEvents.value = OpenCrossedBrandGameWebView(url)
    }

    /**
     * Fetches promotions for selectedCategoryId. On success a null list becomes empty,
     * flash-deal-active items are removed, and store availability is applied. On failure
     * promotions becomes null, which differs from the value-set path that clears to an empty list.
     */
    fun loadPromotions() {
        promotionLoading.value = true
        menuRepository.fetchPromotions(selectedCategoryId, {
            promotionLoading.value = false
            promotions.value = filterAvailablePromotions(it?.let { list -> removeExcludedPromotions(list) } ?: emptyList())
        }, {
            promotionLoading.value = false
            promotions.value = null
            if (it != null) handleError(it)
        })
    }

    /**
     * This follows the same filtering as loadPromotions, but on the default promotion set. On
     * failure hotPromotions is set to an empty list rather than null.
     */
    fun loadValueSetPromotions() {
        hotPromotionLoading.value = true
        menuRepository.fetchDefaultPromotions({
            hotPromotionLoading.value = false
            hotPromotions.value = filterAvailablePromotions(it?.let { list -> removeExcludedPromotions(list) } ?: emptyList())
        }, {
            hotPromotionLoading.value = false
            hotPromotions.value = listOf()
            if (it != null) handleError(it)
        })
    }

    fun loadBanners() {
        // Checks without recording the store, so banners reload on every call until loadCategories
        // records the new store and order type.
        if (!isStoreChanged()) return

        bannerLoading.value = true
        menuRepository.fetchBanners(getSelectedStoreId(), getOrderTypeCode(), {
            bannerLoading.value = false
            // Null entries in the banner response are removed. A null response leaves banners
            // null.
            banners.value = it?.filterNotNull()
        }, {
            bannerLoading.value = false
            handleError(it)
        })
    }

    /**
     * The message is replaced only when the campaign exists and enable is true; otherwise the
     * previous message is kept. The English text is chosen when the language token equals the
     * English locale value, and the Thai text is used in every other case. A missing text becomes
     * an empty string.
     */
    fun loadPickupMessage() {
        getCampaignPickupUseCase.invoke()?.let {
            if (it.enable == true) {
                val isEnglish = getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value
                val message = if (isEnglish) {
                    it.messageEn.orEmpty()
                } else it.messageTh.orEmpty()
                pickupMessage = message
            }
        }
    }

    fun loadCategories() {
        // Passing true records the current store and order type when they changed. This makes
        // later promotion filtering use the new store, and a second call for the same store
        // returns early.
        if (!isStoreChanged(true)) return

        loading.value = true
        menuRepository.fetchCategories({ it ->
            loading.value = false

            // Only categories whose isRecommended is exactly false are published. Entries with
            // true or null are left out of the list.
            categories.value = it?.filter { c -> c.isRecommended == false }

            // Auto-select Pizza category if available
            val pizzaCategory = it?.find { it.id == 50 } // pizza category id
            // selectedCategory is assigned only in this branch, so a previous selection survives
            // when the pizza category is absent. The fallback picks the first recommended
            // category, or 0 when there is none.
            if (pizzaCategory != null) {
                selectedCategory = pizzaCategory
                setSelectedCategoryId(pizzaCategory.id)
            } else {
                val category = it?.find { c -> c.isRecommended == true }
                setSelectedCategoryId(category?.id ?: 0)
            }

            // Separately find and store pizza of the month category
            val pizzaOfTheMonthCat = it?.find { c -> c.isPizzaOfTheMonth == true }
            // The pizza-of-the-month category also sets selectedCategoryName. When no such
            // category exists, both keep their earlier values.
            pizzaOfTheMonthCat?.let {
                setPizzaOfTheMonthCategoryId(it.id)
                setSelectedCategoryName(it.name)
            }

            // This runs last, so the promotion loads it triggers use the category id and store
            // recorded above.
            refreshHomeSections()
        }, { handleError(it) })
    }

    /**
     * Matches names ignoring case against the cached categories. It returns 2 when there is no
     * cache or no match.
     */
    fun findCategoryIdByName(categoryName: String): Int {
        val category = menuRepository.getCategories()?.find {
            it.name.equals(categoryName, ignoreCase = true)
        }
        return category?.id ?: 2
    }

    /**
     * Returns false when the config or its club card limit is missing. A missing physical limit
     * defaults to 5. For example, 5 physical cards against a null physical limit returns true.
     */
    fun isClubCardLimitReached(): Boolean {
        val limit = getPizzaConfigUseCase.getPizzaConfig()?.pizzaClubCardLimit ?: return false
        return memberCardCount >= (limit.physical ?: 5)
    }

    /**
     * Picks the first configured dynamic banner for the current dining option. It returns the
     * default image and link unless the selected store appears in the banner's exclude or
     * available list, in which case it returns the by-store image and link.
     */
    fun getBannerImageAndLink(): Pair<String?, String?> {
        val orderType = if (getOrderMethod() == DeliveryMethod.DELIVERY) "delivery" else "pickup"
        val dynamicBanner = getPizzaConfigUseCase.getPizzaConfig()?.dynamicBanner
        val homePageImage = dynamicBanner?.firstOrNull { it?.diningOption == orderType }
        // A missing store id is looked up as 0.
        val isByStoreId = homePageImage?.excludeStore?.contains(getSelectedStoreId() ?: 0) == true
        val isByStoreIds = homePageImage?.availableStore?.contains(getSelectedStoreId() ?: 0) == true
        val isEn =
            getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value
        // For example, with excludeStore = [12] and store 12, isByStoreId is true and the exclude
        // list is not empty, so the by-store banner is returned. Store 7 matches neither list and
        // gets the default. With no matching banner, both lists count as empty and the result is
        // (null, null).
        val isValue =
            (homePageImage?.excludeStore.isNullOrEmpty() && homePageImage?.availableStore.isNullOrEmpty()) || (!isByStoreId && !isByStoreIds)
        return if (isValue) {
            Pair(
                if (isEn)
                    homePageImage?.imageEn
                else
                    homePageImage?.imageTh,
                homePageImage?.deepLink
            )
        } else {
            Pair(
                if (isEn) homePageImage?.byStoreBannerEn else homePageImage?.byStoreBannerTh,
                homePageImage?.byStoreDeepLink
            )
        }
    }

    /**
     * Besides returning the sign-in state, this publishes it to memberCardLoading. Every caller,
     * including the loyalty mapping, updates that LiveData.
     */
    fun checkIsSignedIn() = checkIsSignedInUseCase().apply { memberCardLoading.value = this }

    /**
     * Expects position to index the loaded filter list. Nothing is tracked while the list is null.
     */
    fun trackTorveTiaClick(position: Int) {
        with(pizzaFilters.value) {
            if (this != null)
                firebaseEventTracker.trackSelectTorveTia(this[position], position)
        }
    }

    /**
     * Positions outside the banner list are ignored through getOrNull.
     */
    fun trackBannerClick(position: Int) {
        with(banners.value) {
            if (this != null)
                this.getOrNull(position)?.let { firebaseEventTracker.trackSelectBanner(it, position) }
        }
    }

    /**
     * Runs only for a loyalty member. It updates hasMemberCard and memberCardCount, emits
     * ShowMemberCard or ShowNoMemberCard, and then consumes a pending pizza club deep link route.
     */
    fun getMemberCardList() {
        if (loyaltyResult.value == null) return

        getMemberCardListUseCase.getMemberCards()
            .flowOn(dispatchersProvider.flow)
            .onStart { loading.value = true }
            .onCompletion { loading.value = false }
            .catch { error ->
                handleError((error as? ApiErrorException)?.response)
                // On failure the pending route is dropped without navigating, so it is not retried
                // by a later successful fetch.
                hasMemberCard = false
                deepLinkRoute = null
                viewStateEvents.value = ShowNoMemberCard
            }
            .onEach { memberCardList ->
                if (!memberCardList.data?.cards.isNullOrEmpty()) {
                    hasMemberCard = true
                    // Only cards of type Physical are counted. For example, one Physical and two
                    // Virtual cards give a count of 1 while still showing the card section.
                    memberCardCount = memberCardList.data?.cards
                        ?.filter { card -> card?.cardType == "Physical" }
                        ?.size ?: 0
                    viewStateEvents.value = ShowMemberCard
                } else {
                    hasMemberCard = false
                    viewStateEvents.value = ShowNoMemberCard
                }
                // The route is cleared before each emission. The second check then sees null, so
                // at most one deep link action runs per stored route.
                if (getDeepLinkRoute() == "DEEPLINK_THE_PIZZA_CLUB_FLOW") {
                    deepLinkRoute = null
                    viewStateEvents.value = OpenPizzaClub
                }
                if (getDeepLinkRoute() == "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW") {
                    deepLinkRoute = null
                    // An absent pending code or referral code is sent as an empty string.
                    viewStateEvents.value = NavigateToMemberCardLink(
                        getPendingDeepLinkCode() ?: "",
                        getPendingReferralCode() ?: ""
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Expects position to index the loaded promotion list.
     */
    fun trackPromotionClick(position: Int) {
        with(promotions.value) {
            if (this != null)
                firebaseEventTracker.trackSelectPromotion(this[position], position)
        }
    }

    /**
     * Expects position to index the loaded value-set list.
     */
    fun trackHotPromotionClick(position: Int) {
        with(hotPromotions.value) {
            if (this != null)
                firebaseEventTracker.trackSelectValueSet(this[position], position)
        }
    }

    /**
     * A repeated position is skipped. The index is recorded even when the filter list is not
     * loaded yet, so that view is not tracked later.
     */
    fun selectTorveTia(position: Int) {
        if (position == torveTiaIndex) return

        torveTiaIndex = position
        with(pizzaFilters.value) {
            if (this != null)
                firebaseEventTracker.trackViewTorveTia(this[position], position)
        }
    }

    /**
     * allTorveTia selects the target: true fills pizzaOfTheMonthFilters, false fills pizzaFilters.
     * It shares promotionLoading with loadPromotions, and a failure clears only the chosen target
     * to null.
     */
    fun getPizzaFilters(allTorveTia: Boolean) {
        getPizzaFiltersUseCase.fetchFilters(allTorveTia)
            .flowOn(dispatchersProvider.flow)
            .onStart { promotionLoading.value = true }
            .catch {
                promotionLoading.value = false
                if (allTorveTia) pizzaOfTheMonthFilters.value = null else pizzaFilters.value = null
            }
            .onEach { filters ->
                promotionLoading.value = false
                if (allTorveTia) pizzaOfTheMonthFilters.value = filters else pizzaFilters.value = filters
            }
            .launchIn(viewModelScope)
    }

    fun trackBannerView(position: Int) {
        with(banners.value) {
            if (this != null)
                this.getOrNull(position)?.let { firebaseEventTracker.trackViewBanner(it, position) }
        }
    }

    /**
     * For each configured highlight with filter ids, this adds a localized header and then the
     * loaded filters it names, in the highlight's own order. For example, ids [7, 3] with loaded
     * filters 3, 5 and 7 give an item of [7, 3]. When pizzaFilters is not loaded, only headers are
     * added.
     */
    fun buildPizzaHighlights() {
        val highlights = mutableListOf<PizzaHighlight>()
        getPizzaConfigUseCase.getPizzaConfig()?.pizzaHighlight?.forEach { highlight ->
            if (highlight.torveTia.isNotEmpty()) {
                val title =
                    if (getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value) highlight.titleEn else highlight.titleTh
                highlights.add(PizzaHighlightHeader(title))
                pizzaFilters.value?.filter { highlight.torveTia.contains(it.id) }
                    ?.let { highlightFilter ->
                        // Keep the order in which the highlight lists its filters
                        highlights.add(
                            PizzaHighlightItem(
                                highlightFilter.sortedWith(compareBy<TorveTia> { highlight.torveTia.indexOf(it.id) })
                            )
                        )
                    }
            }
        }
        // The list is emitted even when it is empty, for example when the config has no
        // highlights.
        viewStateEvents.value = ShowPizzaHighlights(highlights)
    }

    /**
     * A repeated position is skipped. The index is stored even when promotions are null, so that
     * first view is never tracked.
     */
    fun selectPromotion(position: Int) {
        if (position == selectedPromotionIndex) return

        selectedPromotionIndex = position

        with(promotions.value) {
            if (this != null) {
                firebaseEventTracker.trackViewPromotion(this[position], position)
            }
        }
    }

    /**
     * This follows the same deduplication as selectPromotion, applied to the value-set list.
     */
    fun selectHotPromotion(position: Int) {
        if (position == selectedHotPromotionIndex) return

        selectedHotPromotionIndex = position

        with(hotPromotions.value) {
            if (this != null) {
                firebaseEventTracker.trackViewValueSet(this[position], position)
            }
        }
    }

    /**
     * Null or empty values are ignored, and the earlier code is kept.
     */
    fun setPendingDeepLinkCode(pendingDeepLinkCode: String?) {
        if (pendingDeepLinkCode.isNullOrEmpty()) return
        this.pendingDeepLinkCode = pendingDeepLinkCode
    }

    /**
     * The popup is shown only when it has not been shown yet, the latest location event has a
     * store id, and popups are enabled. The video popup takes precedence; otherwise a popup is
     * fetched for the store and order type code. This method does not record the shown state;
     * setPopupState does that.
     */
    fun getPopup() {
        val locationId = locationEvents.value?.storeId?.toInt()
        val orderMethod = getOrderTypeCode()
        if (!checkIsAlreadyShowPopupUseCase() && locationId != null && checkPopupIsEnableUseCase()) {
            if (checkVideoPopupIsEnableUseCase()) {
                viewStateEvents.value = ShowVideoPopup
            } else {
                // Fetch failures are swallowed, and a null popup emits nothing.
                getPopupUseCase(locationId, orderMethod)
                    .flowOn(dispatchersProvider.flow)
                    .catch { /* popup errors are ignored */ }
                    .onEach { popup ->
                        if (popup != null) {
                            viewStateEvents.value = ShowPopup(popup)
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    fun setPendingReferralCode(pendingReferralCode: String?) {
        if (pendingReferralCode.isNullOrEmpty()) return
        // Values shorter than 8 characters or containing a hyphen are rejected, and the earlier
        // value is kept. For example, "ABCD1234" is stored but "AB-12345" is not.
        if (pendingReferralCode.length < 8 || pendingReferralCode.contains("-")) return

        this.pendingReferralCode = pendingReferralCode
    }

    /**
     * Stamps the current selectedCategoryId onto the promotion object held in the list before
     * returning it. Out-of-range positions return null.
     */
    fun getPromotionAt(position: Int) = promotions.value?.getOrNull(position)?.apply {
        categoryId = selectedCategoryId
    }

    /**
     * Requires sign-in and a loaded loyalty result; otherwise the coupon section is hidden. The
     * fetch uses fixed arguments. couponCount gets the list size, or null when the response
     * carries no coupon list.
     */
    fun getReadyToUseCoupons() {
        if (checkIsSignedIn() && loyaltyResult.value != null) {
            getCouponListUseCase(
                "Active",
                1,
                99,
                "purchase"
            )
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { viewStateEvents.value = ShowEmptyReadyToUseCoupon }
                .onEach { couponData ->
                    couponCount.value = couponData?.coupons?.size
                    if (!couponData?.coupons.isNullOrEmpty()) {
                        viewStateEvents.value = ShowReadyToUseCoupon(couponData?.coupons?.size ?: 0)
                    } else {
                        viewStateEvents.value = ShowEmptyReadyToUseCoupon
                    }
                }
                .launchIn(viewModelScope)
        } else {
            viewStateEvents.value = HideReadyToUseCoupon
        }
    }

    /**
     * A null result counts as an error and leaves locationEvents untouched. A non-null result is
     * published and clears the error flag.
     */
    fun loadStoreByCurrentLocation() {
        locationLoading.value = true
        menuRepository.fetchCurrentLocation({
            if (it != null) {
                locationEvents.value = it
                locationError.value = false
            } else locationError.value = true

            locationLoading.value = false
        }, {
            locationLoading.value = false
            locationError.value = true
        })
    }

    /**
     * True only when the config has a dynamic banner for the current dining option with enable
     * equal to 1.
     */
    fun isStoreSelected(): Boolean {
        val orderType = if (getOrderMethod() == DeliveryMethod.DELIVERY) "delivery" else "pickup"
        val homePageImage = getPizzaConfigUseCase.getPizzaConfig()?.dynamicBanner?.firstOrNull {
            it?.diningOption == orderType
        }
        return (homePageImage != null && homePageImage.enable == 1)
    }

    /**
     * Loads loyalty for a signed-in user and then emits viewState, followed by
     * OpenMemberCardSection when either flag is set. The second emission replaces the first. A
     * signed-out user has any stored loyalty result cleared.
     */
    fun checkLoyaltyMember(
        _hasMemberCard: Boolean = false,
        likeThaiPrivilege: Boolean = false,
        viewState: ViewState = Idle,
        fromCheckoutSheet: Boolean = true
    ) {
        if (checkIsSignedIn()) {
            getLoyaltyUseCase.loadLoyalty()
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .onEach { result ->
                    loyaltyResult.value = result
                    viewStateEvents.value = viewState
                    if (likeThaiPrivilege || _hasMemberCard) {
                        viewStateEvents.value = OpenMemberCardSection
                    }
                }
                .catch { error ->
                    if (fromCheckoutSheet) handleError((error as? ApiErrorException)?.response)
                    viewStateEvents.value = viewState
                }
                .launchIn(viewModelScope)
        } else if (loyaltyResult.value != null) {
            loyaltyResult.value = null
        }
    }

    /**
     * Publishes the store detail for the coordinates. Failures go to handleError and leave the
     * previous detail in place.
     */
    fun loadStoreDetail(latitude: Double, longitude: Double) {
        menuRepository.fetchStoreDetail(latitude, longitude, {
            storeDetail.value = it
        }, { handleError(it) })
    }

    fun removePromotion(promotion: Promotion) {
        // Removes every entry equal to the given promotion. A null list stays null.
        promotions.value = promotions.value?.filter { it != promotion }
    }

    /**
     * Loads the all-filters set only when the config enables pizza of the month; otherwise those
     * filters are cleared to null.
     */
    private fun loadPizzaOfTheMonth() {
        val config = getPizzaConfigUseCase.getPizzaConfig()
        if (config?.isShowPizzaOfTheMonth == true) {
            getPizzaFilters(true)
        } else {
            pizzaOfTheMonthFilters.value = null
        }
    }

    /**
     * For each enabled home section, this posts its event before starting its load, so observers
     * can prepare the section first. Pizza filters are fetched once when either the pizza section
     * or highlights exist, but the pizza event fires only for the section.
     */
    private fun refreshHomeSections() {
        if (isDynamicHomeSectionEnabled(HomeSection.SPECIAL_DEALS) && !isSpecialDealsDisabled()) {
            specialDealsEvents.value = Unit
            loadPromotions()
        }
        if (isDynamicHomeSectionEnabled(HomeSection.PIZZA_OF_THE_MONTH)) {
            pizzaOfTheMonthEvents.value = Unit
            loadPizzaOfTheMonth()
        }
        if (hasPizzaSection() || hasPizzaHighlights()) {
            if (hasPizzaSection()) {
                pizzaEvents.value = Unit
            }
            getPizzaFilters(false)
        }
        if (isDynamicHomeSectionEnabled(HomeSection.VALUE_SET) && isValueSetAvailable()) {
            valueSetEvents.value = Unit
            loadValueSetPromotions()
        }
    }

    /**
     * Any missing config, section list or section entry counts as enabled. Only an explicit entry
     * with enable other than 1 disables the section.
     */
    private fun isDynamicHomeSectionEnabled(section: HomeSection): Boolean {
        val config = getPizzaConfigUseCase.getPizzaConfig() ?: return true
        val dynamicSections = config.dynamicHomeSections ?: return true
        val dynamicSection = dynamicSections.find { it?.section == section } ?: return true
        return dynamicSection.enable == 1
    }

    /**
     * A store counts as changed only when its id is known and differs. Any change in order type
     * also counts. For example, on the first call with a last type of null, an order type of "DL"
     * is a change. A null store id with the same order type is not.
     */
    private fun isStoreChanged(updateOnChanged: Boolean = false): Boolean {
        val currentLocationId = getSelectedStoreId()
        val orderType = getOrderTypeCode()

        val isChanged = (currentLocationId != null && currentLocationId != lastStoreId)
                || orderType != lastOrderType

        if (isChanged) {
            // Both values are recorded together, so a change caused only by the order type can
            // store a null store id.
            if (updateOnChanged) {
                lastStoreId = currentLocationId
                lastOrderType = orderType
            }
            return true
        }

        return false
    }

    /**
     * Resolves an address for the coordinates. A blank addressName is filled from the address, the
     * requested coordinates overwrite the returned ones, and the result is saved. The location is
     * then published, including when it is null.
     */
    fun updateUserLocation(lat: Double, lng: Double) {
        loading.value = true
        menuRepository.fetchLocationByCoordinates(lat, lng, {
            loading.value = false
            val location = it
            if (location != null) {
                if (location.addressName.isNullOrBlank()) {
                    location.addressName = location.address
                }
                location.latitude = lat
                location.longitude = lng
                menuRepository.saveLocation(location)
            }
            locationEvents.value = location
        }, {
            loading.value = false
            locationLoading.value = false
            locationError.value = true
        })
    }

    /**
     * "DL" is used for delivery and "TA" for any other method. This code is passed to banner and
     * popup requests and compared in isStoreChanged.
     */
    private fun getOrderTypeCode(): String {
        return if (getOrderMethod() == DeliveryMethod.DELIVERY) "DL" else "TA"
    }

    /**
     * Going through checkIsSignedIn also updates memberCardLoading on each evaluation.
     */
    private fun isLoggedInWithLoyaltyFlag(): Boolean {
        return checkIsSignedIn() && loyaltyResult.value != null
    }

    fun getStoreDetail(): MutableLiveData<StoreDetail?> {
        return storeDetail
    }

    fun getSavedLocationValue(): Location? {
        return menuRepository.getSavedLocation()
    }

    fun getStoreAddress(): String? {
        return menuRepository.getRecommendedCategoryName()
    }

    fun getBannerImagePath(position: Int): String {
        return banners.value?.getOrNull(position)?.imagePath ?: ""
    }

    fun getBannerCount(): Int {
        return banners.value?.size ?: 0
    }

    fun getBanners(): MutableLiveData<List<Banner>?> {
        return banners
    }

    fun getHotPromotions(): MutableLiveData<List<Promotion>?> {
        return hotPromotions
    }

    fun getViewState(): LiveData<ViewState> {
        return viewState
    }

    fun getPickupMessage(): String? {
        return pickupMessage
    }

    fun getRefreshTrigger(): SingleLiveEvent<Unit> {
        return refreshTrigger
    }

    fun getPendingDeepLinkCode(): String? {
        return pendingDeepLinkCode
    }

    fun getCartCount(): Int {
        return menuRepository.getCartItemCount()
    }

    fun getLocationLoading(): SingleLiveEvent<Boolean> {
        return locationLoading
    }

    fun getItems(): MutableLiveData<ArrayList<Item>> {
        return menuRepository.getCartItems()
    }

    fun isDeliveryEnabled(): Boolean {
        return menuRepository.lacksCategoryId50()
    }

    fun getCategories(): MutableLiveData<List<Category>?> {
        return categories
    }

    fun getBannerLoading(): SingleLiveEvent<Boolean> {
        return bannerLoading
    }

    fun isFirstTimeUser(): Boolean {
        return checkIsFirstTimeUserUseCase.isLoggedIn
    }

    fun getLocationError(): SingleLiveEvent<Boolean> {
        return locationError
    }

    fun getPromotionLoading(): SingleLiveEvent<Boolean> {
        return promotionLoading
    }

    fun getDeepLinkRoute(): String? {
        return deepLinkRoute
    }

    fun getLocation(): MutableLiveData<Location> {
        return location
    }

    fun getMemberCardLoading(): MutableLiveData<Boolean> {
        return memberCardLoading
    }

    fun getPendingReferralCode(): String? {
        return pendingReferralCode
    }

    fun getHotPromotionLoading(): SingleLiveEvent<Boolean> {
        return hotPromotionLoading
    }

    fun getHasMemberCard(): Boolean? {
        return hasMemberCard
    }

    fun getLoyaltyPoints(): LiveData<Int?> {
        return loyaltyPoints
    }

    fun getLoyaltyResult(): MutableLiveData<LoyaltyResult?> {
        return loyaltyResult
    }

    fun getLoyaltyIdentityId(): LiveData<String?> {
        return loyaltyIdentityId
    }

    fun getFlashDealStartTimeInMinutes(): Long {
        return getFlashDealStartTimeInMinutesUseCase.getFlashDealShow()
    }

    fun getDefaultCategoryId(): Int? {
        return menuRepository.getPizzaCategoryId()
    }

    fun getPizzaOfTheMonthCategoryId(): Int {
        return pizzaOfTheMonthCategoryId
    }

    fun getPizzaOfTheMonthFilters(): MutableLiveData<List<TorveTia>?> {
        return pizzaOfTheMonthFilters
    }

    fun setPickupEnabled(enable: Boolean) {
        menuRepository.setIntroSeen(enable)
    }

    fun getSelectedCategoryName(): String? {
        return selectedCategoryName
    }

    fun getPizzaFilters(): MutableLiveData<List<TorveTia>?> {
        return pizzaFilters
    }

    fun setDeepLinkRoute(route: String?) {
        this.deepLinkRoute = route
    }

    fun getCurrentAddress(): String? {
        return menuRepository.getUserName()
    }

    fun updateLocation(location: Location) {
        locationEvents.value = location
    }

    fun setPizzaOfTheMonthCategoryId(categoryId: Int) {
        this.pizzaOfTheMonthCategoryId = categoryId
    }

    fun getSelectedCategoryId(): Int {
        return selectedCategoryId
    }

    fun setSelectedCategoryName(categoryName: String?) {
        this.selectedCategoryName = categoryName
    }

    fun getPromotions(): MutableLiveData<List<Promotion>?> {
        return promotions
    }

    fun setPopupState(shown: Boolean) {
        setPopupStateUseCase.invoke(shown)
    }

    fun getPromotionCount(): Int {
        return promotions.value?.size ?: 0
    }

    fun setSelectedCategoryId(categoryId: Int) {
        this.selectedCategoryId = categoryId
    }

    fun isSpecialDealsDisabled(): Boolean {
        return menuRepository.isSpecialThemeEnabled()
    }

    /**
     * Falls back to the repository's current delivery method value when no category was selected
     * by loadCategories.
     */
    fun getCategoryName(): String {
        return selectedCategory?.name ?: menuRepository.getRegion().value
    }

    fun getLocationEvents(): SingleLiveEvent<Location?> {
        return locationEvents
    }

    /**
     * Every delivery-or-pickup choice in this class comes from this repository value.
     */
    fun getOrderMethod(): DeliveryMethod {
        return menuRepository.getRegion()
    }

    fun hasPizzaHighlights(): Boolean {
        return getPizzaConfigUseCase.getPizzaConfig()?.pizzaHighlight.isNullOrEmpty().not()
    }

    fun getSelectedStore(): Store? {
        return menuRepository.getSavedStore()
    }

    fun hasPizzaSection(): Boolean {
        return isDynamicHomeSectionEnabled(HomeSection.PIZZA)
    }

    fun getLoggedInWithLoyalty(): LiveData<Boolean> {
        return loggedInWithLoyalty
    }

    fun isValueSetAvailable(): Boolean {
        return menuRepository.hasCategoryId1()
    }

    fun getPizzaOfTheMonthEvent(): LiveData<Unit> {
        return pizzaOfTheMonthEvent
    }

    /**
     * With no argument, this saves delivery as the method.
     */
    fun updateOrderMethod(orderMethod: DeliveryMethod = DeliveryMethod.DELIVERY) {
        updateDeliveryMethodUseCase(orderMethod)
    }

    fun getPizzaEvent(): LiveData<Unit> {
        return pizzaEvent
    }

    fun getSpecialDealsEvent(): LiveData<Unit> {
        return specialDealsEvent
    }

    /**
     * Setting the result also recomputes loyaltyPoints, loyaltyIdentityId and loggedInWithLoyalty.
     */
    fun setLoyaltyResult(result: LoyaltyResult?) {
        this.loyaltyResult.value = result
    }

    fun isStoreAvailable(): Boolean {
        return menuRepository.hasCategoryId1()
    }

    fun getValueSetEvent(): LiveData<Unit> {
        return valueSetEvent
    }

    /**
     * The location permission counts as asked once the pick-up intro flag is stored.
     */
    fun isLocationPermissionRequested(): Boolean = menuRepository.hasSeenIntro()

    fun getPizzaTitle(): String? = menuRepository.getPizzaCategoryName()

    /**
     * A promotion seen in either home list is tracked as a view at its position in that list.
     */
    fun trackPromotionImpression(promotion: Promotion) {
        // The special deals list is checked first. A promotion found in neither list is not
        // tracked, and a repeated position is skipped by the select methods.
        val position = promotions.value?.indexOf(promotion) ?: -1
        if (position >= 0) selectPromotion(position)
        else hotPromotions.value?.indexOf(promotion)?.takeIf { it >= 0 }?.let { selectHotPromotion(it) }
    }
}
