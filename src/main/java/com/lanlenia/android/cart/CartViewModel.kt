/*
 * Holds the cart screen's state and turns cart edits into server syncs. The items live in the
 * repository's cartItems. buildSyncCart packs them with the promo code, store, delivery method,
 * location and order time into a SyncCart. checkoutCart, checkoutWithCode and refreshCart send
 * that cart through repository.syncCart and store the reply in cartLiveData. Totals, discount and
 * delivery fee come from that reply while the user is signed in and the reply is marked valid, and
 * from the repository's local figures otherwise. Coupon changes are made by writing
 * repository.code and then resyncing, and the remaining LiveData and single events carry coupon,
 * loyalty, navigation and promotion-selection signals to the screens.
 */
package com.lanlenia.android.cart

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import auth.CheckIsSignedInUseCase
import app.base.BaseViewModel
import app.cart.usecase.GetCartCouponUseCase
import app.cart.usecase.RemoveCartCouponUseCase
import chat.ChatUI
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartCoupon
import com.lanlenia.android.common.entity.cart.SyncCartFreeItem
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import app.usecase.coupon.GetCouponListUseCase
import datetime.DateTimeUtils
import app.adapter.FlowProvider
import constants.DeliveryMethod
import discount.DiscountType
import com.lanlenia.android.common.entity.Item.ItemType
import app.livedata.SingleLiveEvent
import app.livedata.emit
import app.extensions.notifyChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import inbox.UserTokenProvider
import app.loyalty3.LoyaltyFlowUseCase
import api.error.ApiErrorException
import app.config.FlashDealUseCase
import app.config.PizzaConfigUseCase
import settings.DisableScheduleDeliveryUseCase
import settings.RecommendedProductsOnTopUseCase
import account.UpdateUserUseCase
import app.textutil.formatNumber
import app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase
import app.action.EmptyViewState
import app.action.NavigateToSignIn
import app.action.NavigateToVerifyByOtp
import app.action.ResetForm
import app.action.ShowCouponUnavailable
import app.action.ShowEmpty
import app.action.ShowPromoCodeInvalid
import app.action.ShowPromoCodeValid
import app.action.ShowReadyToUseCoupon
import app.action.ViewState

/**
 * Implements CartActions. The recommended-products check passed to the constructor is read once in
 * init and is not kept as a field, while every other dependency is stored and used by the methods
 * below.
 */
class CartViewModel(
    private val repository: CartDataSource,
    checkIsRecommendedProductsOnTopUseCase: RecommendedProductsOnTopUseCase,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val getFlashDealStartTimeInMinutesUseCase: FlashDealUseCase,
    private val checkDisableScheduleDeliveryUseCase: DisableScheduleDeliveryUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getCouponListUseCase: GetCouponListUseCase,
    private val checkVerifyOtpAndLoyaltyFlagUseCase: CheckVerifyOtpAndLoyaltyFlagUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val getCartCouponUseCase: GetCartCouponUseCase,
    private val removeCartCouponUseCase: RemoveCartCouponUseCase,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel(), CartActions {
    /**
     * Search results offered for adding to the cart. searchProducts replaces the list, and
     * addProduct removes the added product from it in place and then notifies observers, since an
     * in-place edit alone would not emit.
     */
    private val productsLiveData = MutableLiveData<MutableList<Product>>()
    private val searchLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set by addProduct to the added product's index in the search results, taken before that
     * product is removed, so observers can tell which row went away.
     */
    private val selectedCategoryIndex = MutableLiveData<Int>()

    private val selectedStoreIndex = MutableLiveData<Int>()

    /**
     * Set by updateItemQuantity to the adapter position of a line whose quantity dropped to zero.
     */
    private val quantityLiveData = MutableLiveData<Int>()
    /**
     * The last cart returned by a server sync, null until the first successful one. Its
     * isCartValid flag decides whether totals, discount and fees are read from it or from the
     * repository's local figures.
     */
    private val cartLiveData = MutableLiveData<SyncCart?>()
    /**
     * Set after each refreshCart reply to whether any returned coupon is invalid. It is null when
     * the reply has no coupon list.
     */
    private val checkoutEvent = SingleLiveEvent<Boolean?>()
    private val ingredientsLiveData = MutableLiveData<List<Ingredient>?>()
    /**
     * Fired by checkoutWithCode, and only after categories have loaded, with the current items
     * paired with the synced cart.
     */
    private val itemsWithCartEvent = SingleLiveEvent<Pair<List<Item>, SyncCart>>()
    private val locationLiveData = MutableLiveData<Location?>()
    private val storeLiveData = MutableLiveData<Store?>()
    private val isDeliveryLiveData = MutableLiveData<Boolean?>()
    private val categoriesLiveData = MutableLiveData<List<Category>?>()
    private val cutleryOptionsLiveData = MutableLiveData<List<CutleryOption>?>()
    private val loyaltyResultLiveData = MutableLiveData<LoyaltyResult?>()
    /**
     * Auto-applied coupons of the synced cart, copied in by refreshSavedCoupons while the cart
     * holds items.
     */
    private val syncCartCouponsLiveData = MutableLiveData<List<SyncCartCoupon>>()
    /**
     * -1 means no promotion is being edited. setPromotionSelectionProduct ignores product picks
     * while it stays -1.
     */
    private var selectedPromotionIndex = -1
    /**
     * Carries the result of the repository's dipper availability check and is exposed as
     * getLoyaltyEvent.
     */
    private val pizzaCountEvent = SingleLiveEvent<Boolean>()
    private val couponCodeLiveData = MutableLiveData<String>()

    private val clearCartEvent = SingleLiveEvent<Unit>()

    /**
     * Fired by triggerRefreshEvent and exposed as getCheckoutEventSecond.
     */
    private val refreshEvent = SingleLiveEvent<Unit>()

    private val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Exposed as getNavigationEventDelivery. loadDeliveryDetails fires it after a forced delivery
     * reload.
     */
    private val resetEvent = SingleLiveEvent<Unit>()

    private val recommendedProductsOnTopLiveData = MutableLiveData<Boolean>()

    private val isRecommendedProductsOnTopLiveData: LiveData<Boolean> = recommendedProductsOnTopLiveData

    private val promotionSelectionEvent = SingleLiveEvent<Pair<Promotion, Int>>()
    private val promotionSelectionLiveData: LiveData<Pair<Promotion, Int>> = promotionSelectionEvent

    /**
     * Fired by each emission of updateUser and exposed as getCheckoutEventForwarder.
     */
    private val navigationEvent = SingleLiveEvent<Unit>()
    private val navigationLiveData: LiveData<Unit> = navigationEvent

    private val viewStateEvent = SingleLiveEvent<ViewState>()
    private val viewStateLiveData: LiveData<ViewState> = viewStateEvent

    /**
     * Written only through setCheckingOut and resetCheckingOut, and read here only by
     * isCheckingOutFlag.
     */
    private var isCheckingOut = false

    /**
     * The phone number the last profile check gave, for the loyalty screens the cart opens.
     */
    var phoneNumber: String? = null
        private set

    /**
     * Receives true from showAddressRequired and false from onPhoneClick, so a single observer can
     * tell the two taps apart.
     */
    val changeAddressEvent = SingleLiveEvent<Boolean>()
    val switchOrderMethodEvent = SingleLiveEvent<Unit>()
    val openDiningDetailEvent = SingleLiveEvent<Unit>()

    /**
     * The delivery address's title or the pick-up store's name, and whether a delivery phone
     * number is shown, for the cart's delivery card.
     */
    private val deliveryDetailLiveData = MediatorLiveData<String>()
    /**
     * Recomputed only when the location changes. A switch of delivery method by itself does not
     * emit a new value here.
     */
    private val phoneVisibleLiveData: LiveData<Boolean> =
        locationLiveData.map { isDeliveryMode() && !it?.contactNumber.isNullOrEmpty() }
    /**
     * Maps category id to name and is built by loadCategories, with a null name stored as an empty
     * string. checkoutWithCode waits for this map before it fires itemsWithCartEvent.
     */
    private var categoryNamesById: Map<Int, String>? = null

    /**
     * Written by every getEffectiveTotal call and read by trackCart. The tracked total is
     * therefore the last total that was formatted, or 0.0 if none has been formatted yet.
     */
    private var lastTotalPrice: Double? = null
    private var savedDateTime: String? = null
    /**
     * Collection of the stored cart coupon. loadCartCoupon cancels the previous job so that only
     * one collector applies codes.
     */
    private var cartCouponJob: Job? = null

    /**
     * Items paired with the synced cart, exposed as getCartDiscountSource. Besides the init
     * sources, refreshCart also sets it directly with a copied item list.
     */
    private val cartMediator = MediatorLiveData<Pair<List<Item>, SyncCart>>()

    /**
     * Emits true while cartLiveData holds null and false once a cart arrives. It is exposed as
     * getCheckoutLiveData.
     */
    private val hasDipperLiveData: LiveData<Boolean> = cartLiveData.map { it == null }

    init {
        // Pairs the cart items with the synced cart whenever either of them changes
        val combineItemsAndCart = {
            val items = getItemsLiveData().value
            val cart = cartLiveData.value
            if (items != null && cart != null) {
                // Nothing is emitted until both sources hold a value, so the first pair appears
                // only after the first successful sync.
                cartMediator.value = items to cart
            }
        }
        cartMediator.addSource(getItemsLiveData()) { combineItemsAndCart() }
        cartMediator.addSource(cartLiveData) { combineItemsAndCart() }
        // Which source sets the title depends on the delivery method at the moment a value
        // arrives. Location updates are ignored in pick-up mode, and store updates are ignored in
        // delivery mode.
        deliveryDetailLiveData.addSource(locationLiveData) { if (isDeliveryMode()) deliveryDetailLiveData.value = it?.name }
        deliveryDetailLiveData.addSource(storeLiveData) { if (!isDeliveryMode()) deliveryDetailLiveData.value = it?.name }
        // Read once, so a later change to this setting is not picked up by this view model.
        recommendedProductsOnTopLiveData.value = checkIsRecommendedProductsOnTopUseCase()
    }


    /**
     * Returns null when the item list is null and no promo code value is set, and callers then
     * skip the sync. With a code but no item list, a cart with null item lists is still built so
     * the code can be checked. Cutlery options are filled in only when withCutlery is true.
     */
    private fun buildSyncCart(withCutlery: Boolean = false): SyncCart? {
        return when (val items = getItemsLiveData().value) {
            null -> {
                if (repository.code.value != null) {
                    SyncCart(
                        pizzas = null,
                        halfAndHalfPizzas = null,
                        products = null,
                        promocode = repository.code.value.orEmpty(),
                        promotionSets = null,
                        saving = 0,
                        discount = getDiscount(),
                        price = repository.totalPrice,
                        storeId = getSelectedStoreOrLocationId(),
                        shippingMethod = getDeliveryMethod().value,
                        latitude = locationLiveData.value?.latitude.toString(),
                        longitude = locationLiveData.value?.longitude.toString(),
                        orderDateTime = if (isOrderNow().not()) {
                            val dateTime = repository.getSelectedDateTime()
                            if (!dateTime.isNullOrEmpty()) {
                                DateTimeUtils.toGmtIsoString(dateTime)
                            } else {
                                ""
                            }
                        } else {
                            ""
                        },
                        cutleryOptions = if (withCutlery) {
                            getCutleryOptions()
                        } else {
                            null
                        }
                    )
                } else {
                    null
                }
            }

            else -> {
                // Sorts each item by its concrete type into the list the server expects. A
                // BogoPizza adds all of its pizzas, and items of any other type are left out.
                val pizzas = arrayListOf<SyncCartPizza>()
                val hnhPizzas = arrayListOf<SyncCartHnHPizza>()
                val singles = arrayListOf<SyncCartSingleProduct>()
                val selections = arrayListOf<SyncCartPromotionSet>()
                items.forEach { item ->
                    when (item) {
                        is Pizza -> pizzas.add(item.syncCartFormat)
                        is RecentOrderPizza -> pizzas.add(item.getSyncCartFormat())
                        is PizzaHnH -> hnhPizzas.add(item.getSyncCartFormat())
                        is RecentOrderPizzaHnH -> hnhPizzas.add(item.syncCartFormat)
                        is Product -> singles.add(item.getSyncCartFormat())
                        is Promotion -> selections.add(item.getSyncCartFormat())
                        is RecentOrderPromotion -> selections.add(item.getSyncCartFormat())
                        is BogoPizza -> pizzas.addAll(item.getSyncCartFormat())
                    }
                }
                // Unlike the null-items branch, every item list here is non-null, though any of
                // them may be empty.
                SyncCart(
                    pizzas = pizzas,
                    products = singles,
                    halfAndHalfPizzas = hnhPizzas,
                    promocode = repository.code.value.orEmpty(),
                    promotionSets = selections,
                    saving = 0,
                    discount = getDiscount(),
                    price = repository.totalPrice,
                    storeId = getSelectedStoreOrLocationId(),
                    shippingMethod = getDeliveryMethod().value,
                    latitude = locationLiveData.value?.latitude.toString(),
                    longitude = locationLiveData.value?.longitude.toString(),
                    orderDateTime = if (isOrderNow().not()) {
                        val dateTime = repository.getSelectedDateTime()
                        if (!dateTime.isNullOrEmpty()) {
                            DateTimeUtils.toGmtIsoString(dateTime)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    },
                    cutleryOptions = if (withCutlery) {
                        getCutleryOptions()
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Returns the products, promotions, pizzas and half-and-half pizzas whose category
     * isDeliveryAvailableForCategory reports as not available for the current or scheduled time.
     * Recent-order items and BOGO pizzas never appear in the result.
     */
    private fun getAvailableItems(): ArrayList<Item> {
        val removedItems = arrayListOf<Item>()
        getItemsLiveData().value?.forEach { item ->
            when (item) {
                is Product -> {
                    if (isDeliveryAvailableForCategory(item.categoryId).not()) {
                        removedItems.add(item)
                    }
                }

                is Promotion -> {
                    if (isDeliveryAvailableForCategory(item.categoryId).not()) {
                        removedItems.add(item)
                    }
                }

                is Pizza -> {
                    if (isDeliveryAvailableForCategory(item.categoryId).not()) {
                        removedItems.add(item)
                    }
                }

                is PizzaHnH -> {
                    if (isDeliveryAvailableForCategory(item.categoryId).not()) {
                        removedItems.add(item)
                    }
                }
            }
        }
        return removedItems
    }

    /**
     * Only these four types carry a category here. Any other item yields null, which makes
     * getCategoryStartText return an empty string.
     */
    private fun getCategoryId(item: Item): Int? {
        return when (item) {
            is Promotion -> item.categoryId
            is Pizza -> item.categoryId
            is PizzaHnH -> item.categoryId
            is Product -> item.categoryId
            else -> null
        }
    }

    /**
     * Drops the coupon once the last item is gone, and removeCoupon also resyncs the cart without
     * a code.
     */
    private fun refreshCartIfNeeded() {
        if (isCartEmpty()) removeCoupon(false)
    }

    /**
     * Shows the state of the entered code. A coupon whose code matches the entered code wins.
     * Otherwise the first coupon is used and takes the entered code if it has none. Example: code
     * A with coupons [B valid] shows ShowPromoCodeValid for B. With no code entered the form is
     * reset, and with a code but an empty list nothing is emitted.
     */
    private fun updateCouponList(coupons: List<SyncCartCoupon>) {
        if ((repository.code.value.orEmpty()).isNotEmpty()) {
            val selectedCoupon = coupons.firstOrNull { it.couponCode == repository.code.value }
            if (selectedCoupon != null) {
                viewStateEvent.value = if (selectedCoupon.isValid) {
                    ShowPromoCodeValid(selectedCoupon)
                } else {
                    ShowPromoCodeInvalid(selectedCoupon)
                }
                return
            }
            coupons.firstOrNull()?.apply {
                if (couponCode.isNullOrEmpty()) {
                    // Mutates the coupon object in the reply so that the shown state carries the
                    // entered code.
                    couponCode = repository.code.value
                }
                viewStateEvent.value = if (isValid) {
                    ShowPromoCodeValid(this)
                } else {
                    ShowPromoCodeInvalid(this)
                }
            }
        } else {
            viewStateEvent.value = ResetForm
        }
    }

    /**
     * Looks up the item's category in the loaded list. An unknown category, an item without a
     * category, or categories that have not loaded all give an empty string.
     */
    private fun getCategoryStartText(item: Item): String {
        return categoriesLiveData.value?.firstOrNull {
            getCategoryId(item) == it.id
        }?.textStartTime ?: ""
    }

    /**
     * Reads from the last synced cart, so the list is empty before the first sync and after a
     * failed sync that left no cart.
     */
    fun getAutoCoupons(): List<SyncCartCoupon> {
        return cartLiveData.value?.coupons?.filter {
            it.isAuto()
        } ?: emptyList()
    }

    /**
     * Syncs only for a signed-in user with something to send. On success the reply is marked
     * valid, its cutlery options become the local selection, and it replaces cartLiveData. On
     * failure the old cart is kept but marked invalid and stripped of free items, so totals fall
     * back to the local figures.
     */
    override fun checkoutCart() {
        if (checkIsSignedInUseCase()) {
            val syncCart = buildSyncCart()
            if (syncCart != null) {

                loading.value = true
                repository.syncCart(syncCart, { syncedCart ->
                    loading.value = false
                    cartLiveData.apply {
                        // isCartValid is set on the reply before it is published, so observers
                        // never see the flag unset.
                        syncedCart?.isCartValid = true
                        syncedCart?.cutleryOptions?.let {
                            setCutleryOptions(it.toMutableList())
                        }
                        value = syncedCart
                    }
                }, {
                    loading.value = false
                    handleError(it)
                    // The old cart object is edited in place, so the notifyChanged call below is
                    // needed to make observers see the change.
                    cartLiveData.value?.isCartValid = false
                    cartLiveData.value?.freeItems = arrayListOf()
                    cartLiveData.notifyChanged()
                })
            }
        }
    }

    /**
     * Works like checkoutCart, but it sends the cutlery options and leaves the local cutlery
     * selection untouched. A failure also clears the promo code.
     */
    override fun checkoutWithCode() {
        if (checkIsSignedInUseCase()) {
            val syncCart = buildSyncCart(true)
            if (syncCart != null) {

                loading.value = true
                repository.syncCart(syncCart, { syncedCart ->
                    loading.value = false
                    cartLiveData.apply {
                        syncedCart?.isCartValid = true
                        value = syncedCart
                    }

                    val items = getItemsLiveData().value
                    // Skipped until loadCategories has filled categoryNamesById, so an early reply
                    // updates the cart without firing the event.
                    if (items != null && syncedCart != null && categoryNamesById != null) {
                        itemsWithCartEvent.value = items to syncedCart
                    }
                }, {
                    loading.value = false
                    handleError(it)
                    cartLiveData.value?.isCartValid = false
                    repository.code.value = ""
                    cartLiveData.notifyChanged()
                })
            }
        }
    }

    /**
     * Does nothing for an empty cart. Every emission of the stored coupon triggers applyCouponCode
     * with its code when one is present, and otherwise with the code already entered, so each
     * emission resyncs the cart even when no coupon is stored.
     */
    fun loadCartCoupon() {
        if (isCartEmpty()) return
        cartCouponJob?.cancel()
        cartCouponJob = getCartCouponUseCase.observe().flowOn(dispatchersProvider.flow)
            .onEach { coupon ->
                coupon?.couponCode?.let { code ->
                    applyCouponCode(code)
                } ?: applyCouponCode(repository.code.value.orEmpty())
            }.launchIn(viewModelScope)
    }

    /**
     * Shows the server total only for a signed-in user with a valid synced cart that carries a
     * delivery fee. Otherwise the repository's local price is shown, without number formatting.
     */
    fun getFormattedTotal(): String {
        return if (isLoggedInNow() && isCartValid() && hasDeliveryFee()) {
            "฿ ${repository.totalPrice.toDouble().formatNumber()}"
        } else
            "฿ ${repository.localPrice}"
    }

    /**
     * The full sync used after code and quantity changes. Its reply updates cartLiveData, the item
     * and cart pair, the invalid-coupon flag and the promo-code form state, with auto coupons left
     * out of the form check. A failure clears the promo code but keeps the last cart as it was.
     */
    override fun refreshCart() {
        if (checkIsSignedInUseCase()) {
            val syncCart = buildSyncCart()
            if (syncCart != null) {
                loading.value = true
                repository.syncCart(syncCart, { syncedCart ->
                    loading.value = false
                    cartLiveData.apply {
                        syncedCart?.isCartValid = true
                        value = syncedCart
                    }
                    // toList copies the items, so the published pair does not share the list that
                    // later cart edits change.
                    val items = getItemsLiveData().value?.toList()
                    if (items != null && syncedCart != null) {
                        cartMediator.value = items to syncedCart
                    }
                    // Fires true when at least one coupon in the reply is invalid, false when all
                    // are valid, and null when the reply has no coupons.
                    checkoutEvent.value = syncedCart?.coupons?.any { coupon -> !coupon.isValid }
                    updateCouponList(
                        syncedCart?.coupons?.filter {
                            !it.isAuto()
                        } ?: emptyList()
                    )
                }, {
                    loading.value = false
                    handleError(it)
                    repository.code.value = ""
                    cartLiveData.notifyChanged()
                })
            }
        }
    }


    /**
     * Every call also records its number in lastTotalPrice for trackCart.
     */
    fun getEffectiveTotal(): String {
        return when {
            // Taken only when a synced cart exists and is valid, since isCartValid is false for a
            // null cart. Example for delivery: price 400, discount 30 and no fee in the reply give
            // 400 - 30 + 50 = 420.
            isLoggedInNow() && isCartValid() -> {
                val total = if (isDeliveryMethodDelivery()) {
                    if (cartLiveData.value != null) {
                        // Calculate total as price - discount + delivery fee
                        (cartLiveData.value?.price ?: 0) - (cartLiveData.value?.discount
                            ?: 0) + (cartLiveData.value?.deliveryFee
                            ?: if (isDeliveryMethodDelivery()) 50 else 0)
                    } else repository.totalPrice - getDiscount()
                } else {
                    // Calculate total as price - discount
                    (cartLiveData.value?.price ?: repository.totalPrice) - (cartLiveData.value?.discount
                        ?: getDiscount())
                }

                lastTotalPrice = total.toDouble() // Assign the result to lastTotalPrice
                "฿ ${total.toDouble().formatNumber()}"
            }

            else -> {
                // Calculate total as price + delivery fee if the delivery method is delivery
                val total = if (isDeliveryMethodDelivery()) {
                    repository.localPrice + repository.localDeliveryFee
                } else {
                    repository.localPrice
                }

                lastTotalPrice = total.toDouble() // Assign the result to lastTotalPrice
                "฿ $total"
            }
        }
    }


    /**
     * The repository is updated first. A quantity of 0 removes the line: its position is published
     * for the adapter, the removal is tracked, and an empty cart drops its coupon. Add tracking
     * here covers only BOGO pizzas. Every call then ends in a full refreshCart.
     */
    fun updateItemQuantity(item: Item, pos: Int, quantity: Int) {
        repository.updateOrRemoveCartItemQuantity(item, quantity)
        if (quantity == 0) {
            quantityLiveData.value = pos

            firebaseEventTracker.trackRemoveFromCart(item, pos)

            refreshCartIfNeeded()

        } else {
            if (item is BogoPizza) {
                // A negative quantity also reaches this branch, but only a positive one is
                // tracked.
                if (quantity > 0) {
                    firebaseEventTracker.trackAddItemToCart(item, pos)
                }
            }
        }
        refreshCart()
    }


    /**
     * Signed-out users are sent to sign-in. Otherwise one emission may set several view states in
     * turn. A user leads to the given state if loyalty is already loaded, or else to OTP
     * verification. A returned phone number also leads to OTP verification. A loyalty result is
     * stored and followed by the given state.
     */
    fun loadUserProfile(viewState: ViewState = EmptyViewState, recentChatOpen: Boolean = false) {
        if (isLoggedInNow()) {
            checkVerifyOtpAndLoyaltyFlagUseCase(recentChatOpen)
                .flowOn(dispatchersProvider.flow)
                .onStart {
                    loading.value = true
                }.onCompletion {
                    loading.value = false
                }.catch {
                    // Errors other than ApiErrorException reach handleError with a null response.
                    handleError((it as? ApiErrorException)?.response)
                }.onEach {
                    it.also { (user, result, phoneNumber) ->
                        this.phoneNumber = phoneNumber ?: user?.phoneNumber ?: this.phoneNumber
                        if (user != null) {
                            if (loyaltyResultLiveData.value != null) {
                                viewStateEvent.value = viewState
                            } else {
                                viewStateEvent.value = NavigateToVerifyByOtp(user.phoneNumber, viewState)
                            }
                        }
                        if (phoneNumber != null) {
                            viewStateEvent.value = NavigateToVerifyByOtp(phoneNumber, viewState)
                        }
                        if (result != null) {
                            loyaltyResultLiveData.value = result
                            viewStateEvent.value = viewState
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            viewStateEvent.value = NavigateToSignIn(1005)
        }
    }


    /**
     * Each emission fires navigationEvent. Errors go to handleError and fire nothing.
     */
    fun updateUser() {
        updateUserUseCase().flowOn(dispatchersProvider.flow)
            .onStart {
                loading.value = true
            }.onCompletion {
                loading.value = false
            }.catch {
                handleError((it as? ApiErrorException)?.response)
            }
            .onEach {
                navigationEvent.emit()
            }.launchIn(viewModelScope)
    }


    /**
     * Both the category list and the id-to-name map are replaced on success. A null list clears
     * the map as well.
     */
    fun loadCategories() {
        repository.loadCategories({
            categoriesLiveData.value = it
            categoryNamesById = it?.associate { category -> category.id to category.name.orEmpty() }
        }, {
            handleError(it)
        })
    }

    /**
     * Among the items getAvailableItems returns, finds the category with the earliest start time
     * and returns its text. Example: if timeToMinutes gives 660 and then 600, the second item's
     * text is returned. Ties keep the earlier item, and an empty list gives an empty string.
     */
    fun getNearestCategoryText(): String {
        if (getAvailableItems().isEmpty()) {
            return ""
        } else {
            val itemList = getAvailableItems()
            var nearestCategory = itemList.first()
            if (itemList.size > 1) {
                var nearestStart = DateTimeUtils.timeToMinutes(getCategoryStartText(nearestCategory))
                val itr = itemList.iterator()
                while (itr.hasNext()) {
                    val temp = itr.next()
                    val start = DateTimeUtils.timeToMinutes(
                        getCategoryStartText(
                            temp
                        )
                    )
                    if (nearestStart > start) {
                        nearestStart = start

                        nearestCategory = temp
                    }
                }

            }

            return getCategoryStartText(nearestCategory)
        }
    }

    /**
     * A null id, unloaded categories or an unknown id all give an empty string.
     */
    fun getCategoryTextById(id: Int?): String {
        id ?: return ""
        return categoriesLiveData.value?.firstOrNull {
            id == it.id
        }?.textStartTime ?: ""
    }

    /**
     * In delivery mode the id comes from the location and may be null. In pick-up mode a missing
     * store gives the text "null".
     */
    fun getSelectedStoreOrLocationId(): String? {

        return if (isDeliveryMethodDelivery()) {
            locationLiveData.value?.storeId
        } else {
            storeLiveData.value?.id.toString()
        }
    }

    /**
     * Follows getEffectiveTotal's fee. It is the synced fee, or 50 when the reply has none, for a
     * signed-in user with a valid cart, and the local fee otherwise. Pick-up shows 0 in both
     * cases.
     */
    fun getDeliveryFeeText(): String {

        return if (isLoggedInNow() && isCartValid()) {

            if (isDeliveryMethodDelivery()) {
                val deliveryFee = cartLiveData.value?.deliveryFee ?: 50
                "฿ ${deliveryFee.toDouble().formatNumber()}"
            } else {
                "฿ " + 0
            }
        } else if (isDeliveryMethodDelivery()) {
            "฿ ${repository.localDeliveryFee.toDouble().formatNumber()}"
        } else {
            "฿ " + 0
        }
    }

    /**
     * Chooses between server and local discounts on the same condition as getEffectiveTotal, so
     * the two always agree about which source is used.
     */
    fun getDiscount(): Int {
        return if (isLoggedInNow() && isCartValid()) {
            cartLiveData.value?.discount ?: 0
        } else {
            repository.discount
        }
    }

    /**
     * Leaves the previous list in place when the cart has no items.
     */
    fun refreshSavedCoupons() {
        if ((getItemsLiveData().value?.size ?: 0) > 0) {
            syncCartCouponsLiveData.value = getAutoCoupons()
        }
    }

    /**
     * Free items granted by a promo code are left out, and a missing cart or list gives an empty
     * list.
     */
    fun getFreeItems(): List<SyncCartFreeItem> {
        return cartLiveData.value?.freeItems?.filter {
            it.type != DiscountType.PROMO_CODE
        } ?: arrayListOf()
    }

    /**
     * A failure only clears loading. No error is shown and pizzaCountEvent is not fired.
     */
    override fun loadCartValidity() {
        loading.value = true
        repository.checkDipperAvailability({ isValid ->
            pizzaCountEvent.value = isValid
            loading.value = false
        }, {
            loading.value = false
        })
    }

    /**
     * A null ingredient list keeps whatever was loaded before.
     */
    override fun loadIngredients() {
        repository.loadIngredients({ ingredients ->
            if (ingredients != null) {
                ingredientsLiveData.value = ingredients
            }
        }, {
            handleError(it)
        })
    }

    /**
     * The index refers to the search results in productsLiveData, not to the cart items.
     */
    fun isDeliveryAvailableForProduct(index: Int): Boolean {
        // Check if the location exists, if not assume delivery is available
        val location = locationLiveData.value ?: return true

        // Try to get the product at the specified index, if it doesn't exist, assume delivery is available
        val product = productsLiveData.value?.getOrNull(index) ?: return true

        // Check the store conditions for delivery availability at the location's store
        product.storeConditions?.let { conditions ->
            return conditions.isDeliveryAvailable(location.storeId)
        }

        // Default to true if no store conditions are provided
        return true
    }

    /**
     * For delivery, loading is cleared once the location arrives. checkoutCart
     * then turns it on again for its own sync. forceUpdate also fires the reset event.
     */
    override fun loadDeliveryDetails(
        isRecentOrder: Boolean,
        isPartialUpdate: Boolean,
        forceUpdate: Boolean
    ) {
        loading.value = true
        // The method is read from the repository at call time, so the branch follows the current
        // cart state.
        when (repository.cartStateFlow) {
            DeliveryMethod.DELIVERY -> {
                // isRecentOrder and isPartialUpdate go straight to the repository. forceUpdate is
                // used only in this branch.
                repository.fetchDeliveryLocation(isRecentOrder, isPartialUpdate, {
                    getLocationLiveData().value = it
                    loading.value = false
                    if (forceUpdate) {
                        getNavigationEventDelivery().emit()
                    }
                    checkoutCart()
                }, {
                    loading.value = false
                    handleError(it)
                })
            }

            DeliveryMethod.PICK_UP -> {
                // A store load failure clears loading without calling handleError, unlike the
                // delivery branch.
                repository.loadStore({
                    getStoreLiveData().value = it
                    loading.value = false
                    checkoutCart()
                }, {
                    loading.value = false
                })
            }

            else -> Unit
        }
    }

    fun trackProductAdded(product: Product) {
        // Sends the product's tracking price, its item id as text and its current quantity.
        facebookEventsLogger.logAddToCart(
            product.priceForAnalyticsTracking,
            product.itemId.toString(),
            product.quantity
        )
    }

    fun trackCart(items: List<Item>, syncCart: SyncCart) {
        // Uses the total that getEffectiveTotal recorded last, or 0.0 if it has not run yet.
        firebaseEventTracker.trackViewCart(items, lastTotalPrice ?: 0.0, syncCart)
    }

    // Pizza configuration functions

    fun getPizza(pos: Int, categoryIndex: Int): Pizza? {

        // Assumes the item at pos is a Promotion. The cast throws for any other item or when the
        // item list is null. A missing selection list or a selection without a pizza gives null.
        return ((getItemsLiveData().value?.get(pos) as Promotion).selections?.get(categoryIndex)).let {
            if (it?.pizza != null) {
                it.pizza
            } else null

        }
    }

    /**
     * Same cast as getPizza. It returns 0 when the selection or its product is missing.
     */
    fun getProductItemId(pos: Int, promotionPosition: Int): Int {

        return ((getItemsLiveData().value?.get(pos) as Promotion).selections?.get(promotionPosition)).let {
            it?.product?.itemId ?: 0
        }
    }

    fun getItemType(pos: Int, promotionPosition: Int): ItemType {

        // A missing type is passed to ItemType.from as an empty string.
        return ItemType.from((getItemsLiveData().value?.get(pos) as Promotion).selections?.get(promotionPosition)?.type.orEmpty())
    }

    /**
     * Returns 0 when the selection list, the selection or its product is missing. The cast still
     * throws for a non-Promotion item.
     */
    fun getSelectionQuantity(pos: Int, promotionPosition: Int): Int {
        return ((getItemsLiveData().value?.get(pos) as Promotion).selections)?.elementAt(
            promotionPosition
        )?.product?.quantity ?: 0
    }

    /**
     * Empty carts are skipped. A signed-in user with a loaded loyalty result gets a coupon query
     * with fixed arguments. Signed-out users, or users without a loyalty result, see
     * ShowCouponUnavailable.
     */
    fun getReadyToUseCoupons() {
        if (isCartEmpty()) return

        if (isLoggedInNow() && loyaltyResultLiveData.value != null) {
            getCouponListUseCase("Active", 1, 99, "purchase").flowOn(dispatchersProvider.flow).onStart {
                loading.value = true
            }.onCompletion {
                loading.value = false
            }.catch {
                // A failed query is shown the same way as an empty one.
                viewStateEvent.value = ShowEmpty
            }.onEach {
                if (it?.coupons.isNullOrEmpty().not()) {
                    viewStateEvent.value = ShowReadyToUseCoupon(it?.coupons?.size ?: 0)
                } else {
                    viewStateEvent.value = ShowEmpty
                }
            }.launchIn(viewModelScope)
        } else {
            viewStateEvent.value = ShowCouponUnavailable
        }
    }

    /**
     * Unlike updateItemQuantity, no refreshCart follows here unless the cart became empty and the
     * coupon was removed.
     */
    fun removeItem(item: Item, pos: Int) {
        repository.removeItem(item)
        firebaseEventTracker.trackRemoveFromCart(item, pos)
        refreshCartIfNeeded()
    }

    /**
     * Adds the product with its assigned or default quantity, takes it out of the search results
     * and notifies both lists. The position argument is used only for tracking.
     */
    fun addProduct(product: Product, position: Int) {
        val pos = productsLiveData.value?.indexOf(product) ?: -1
        val qty: Int = product.assignedQuantityOrDefault

        repository.addProduct(product, qty)
        selectedCategoryIndex.value = pos
        productsLiveData.value?.removeAt(pos)
        getItemsLiveData().notifyChanged()
        productsLiveData.notifyChanged()
        firebaseEventTracker.trackAddItemToCart(product, position)
    }

    /**
     * Hands the list to the repository as the new cart contents and drops the coupon if the result
     * is empty.
     */
    fun updateItems(items: ArrayList<Item>) {
        repository.setItems(items)
        refreshCartIfNeeded()
    }

    /**
     * Setting the code before refreshCart is what makes buildSyncCart send it.
     */
    fun applyCouponCode(couponCode: String) {
        repository.code.value = couponCode
        refreshCart()
    }

    /**
     * Clears both the entered code and the stored cart coupon, and resyncs through
     * checkoutWithCode or checkoutCart. The form is reset right away, without waiting for the
     * reply.
     */
    fun removeCoupon(goPizza: Boolean = false) {
        repository.code.value = ""
        removeCartCouponUseCase.removeCoupon()
        if (goPizza) {
            checkoutWithCode()
        } else {
            checkoutCart()

        }
        viewStateEvent.value = ResetForm
    }


    /**
     * The set is matched by hashCode, as getBogoPizzaHashAt gives it. A null pizza or no match
     * does nothing. After the first slot is filled the set price is recalculated, the repository
     * merges the set, and the item list is notified.
     */
    fun addPizzaToBogo(pizza: Pizza?, hash: Int) {
        if (pizza == null) return
        val item = (getItemsLiveData().value ?: return).firstOrNull {
            it is BogoPizza && it.hashCode() == hash
        } ?: return

        if (item is BogoPizza) {
            item.apply {
                firstPizza = pizza
                calculateSetPrice()
            }

            repository.mergeAndRemoveItemInCart(item)
            getItemsLiveData().notifyChanged()
        }
    }

    /**
     * A null query does nothing, and a null result keeps the old products. Null entries inside a
     * result are dropped. Failures only clear the search loading flag.
     */
    override fun searchProducts(query: String?) {
        if (query != null) {
            searchLoadingLiveData.value = true
            repository.searchProducts(query, {
                searchLoadingLiveData.value = false
                if (it != null) {
                    productsLiveData.value = it.filterNotNull().toMutableList()
                }

            }, {
                searchLoadingLiveData.value = false
            })
        }
    }

    /**
     * Same as addPizzaToBogo, but it fills the second slot of the set.
     */
    fun addPizzaToBogoSecond(pizza: Pizza?, hash: Int) {
        if (pizza == null) return
        val item = (getItemsLiveData().value ?: return).firstOrNull {
            it is BogoPizza && it.hashCode() == hash
        } ?: return

        if (item is BogoPizza) {
            item.apply {
                secondPizza = pizza
                calculateSetPrice()
            }

            repository.mergeAndRemoveItemInCart(item)
            getItemsLiveData().notifyChanged()
        }
    }

    /**
     * The list is notified even though the repository makes the change, so the cart list redraws.
     */
    fun removePromotionSelection(promotion: Promotion, position: Int) {
        repository.removePromotion(promotion)
        getItemsLiveData().notifyChanged()

        firebaseEventTracker.trackRemoveFromCart(promotion, position)
    }

    /**
     * Finds the promotion by hashCode. A non-negative position picks the selection directly.
     * Otherwise the first selection whose pizza has pizzaItemId is used. indexOfFirst gives -1
     * when none matches, and getOrNull(-1) then leaves everything unchanged.
     */
    fun setPromotionSelectionPizza(pizzaItemId: Int, pizza: Pizza?, position: Int, parentHash: Int) {
        if (pizza == null) return

        val items = getItemsLiveData().value ?: return
        items.forEach { item ->
            if (item is Promotion && item.hashCode() == parentHash) {

                val index = if (position > -1) {
                    position
                } else {
                    item.selections?.indexOfFirst {
                        it.pizza?.itemId == pizzaItemId
                    }
                }

                index?.let {
                    item.selections?.getOrNull(it)?.pizza = pizza
                }
                getItemsLiveData().notifyChanged()
            }
        }
    }

    /**
     * Mirrors removePromotionSelection for promotions restored from a recent order.
     */
    fun removeRecentOrderPromotion(promotion: RecentOrderPromotion, position: Int) {
        repository.removeRecentOrderPromotion(promotion)
        getItemsLiveData().notifyChanged()

        firebaseEventTracker.trackRemoveFromCart(promotion, position)
    }

    /**
     * Applies only while setSelectedPromotionIndex holds a value other than -1. The slot is chosen
     * by position, and every promotion with a matching hash is updated and notified.
     */
    fun setPromotionSelectionProduct(product: Product?, parentHash: Int, position: Int) {
        if (product == null) return
        val items = getItemsLiveData().value ?: return
        items.forEach { item ->
            if (item is Promotion && item.hashCode() == parentHash && selectedPromotionIndex != -1) {
                item.selections?.get(position)?.product = product
                getItemsLiveData().notifyChanged()
            }
        }
    }

    /**
     * formattedDateTime is a format pattern that takes the day label and then the time, both in
     * the repository's language. It returns an empty string when no time is selected.
     */
    fun getFormattedDateTime(formattedDateTime: String): String {
        val date = repository.getSelectedDateTime() ?: return ""
        return String.format(
            formattedDateTime,
            DateTimeUtils.formatDayLabel(date, repository.language.orEmpty()),
            DateTimeUtils.formatTimeLocalized(date, repository.language.orEmpty())
        )
    }

    /**
     * For order-now the category's current open state is used, and for scheduled orders its open
     * state at the selected time. A null id, unloaded categories or an unknown id all count as
     * available.
     */
    fun isDeliveryAvailableForCategory(categoryId: Int?): Boolean {
        return if (isOrderNow()) {
            categoryId?.let { id ->
                categoriesLiveData.value?.firstOrNull {
                    it.id == id
                }?.isOpen()
            } ?: true
        } else {
            categoryId?.let { id ->
                categoriesLiveData.value?.firstOrNull {
                    it.id == id
                }?.isOpen(repository.getSelectedDateTime())
            } ?: true
        }
    }

    /**
     * A failed load clears the loyalty result, which then makes loadUserProfile send users to OTP
     * verification and getReadyToUseCoupons show ShowCouponUnavailable.
     */
    fun checkLoyaltyResult() {
        getLoyaltyUseCase.loadLoyalty().flowOn(dispatchersProvider.flow).catch {
            loyaltyResultLiveData.value = null
        }.onEach {
            loyaltyResultLiveData.value = it
        }.launchIn(viewModelScope)
    }

    fun removeUnavailableItems() {
        // Check if there are any unavailable items to remove
        val unavailableItems = getAvailableItems()
        if (unavailableItems.isNotEmpty()) {
            // Remove them from the cart
            updateItems(unavailableItems)
        }
    }

    /**
     * Returns false for pick-up and when no location is loaded. In delivery mode it returns true
     * only when the location is inside the trade zone.
     */
    fun canDeliverToLocation(): Boolean {

        return if (getDeliveryMethod() == DeliveryMethod.DELIVERY) {
            val locationExists = locationLiveData.value?.let {
                !it.isOutOfTradeZone
            } ?: false
            locationExists
        } else {
            false
        }
    }


    fun getCartLiveData(): MutableLiveData<SyncCart?> {
        return cartLiveData
    }

    fun isDeliveryMode(): Boolean {
        return getDeliveryMethod() == DeliveryMethod.DELIVERY
    }

    fun getBogoPizzaHashAt(pos: Int): Int? {
        return (getItemsLiveData().value?.getOrNull(pos) as? BogoPizza)?.hashCode()
    }

    fun getBogoPizzaAt(pos: Int): BogoPizza? {
        return (getItemsLiveData().value?.getOrNull(pos) as? BogoPizza)
    }

    /**
     * Cart items are owned by the repository, so every reader and writer here shares one list with
     * it.
     */
    fun getItemsLiveData(): MutableLiveData<ArrayList<Item>> {
        return repository.cartItems
    }

    fun setCutleryOptions(cutleryOptions: List<CutleryOption>) {
        cutleryOptionsLiveData.value = cutleryOptions
    }

    fun getSelectedStoreIndex(): MutableLiveData<Int> {
        return selectedStoreIndex
    }

    fun getQuantityLiveData(): MutableLiveData<Int> {
        return quantityLiveData
    }

    fun getCategoriesLiveData(): MutableLiveData<List<Category>?> {
        return categoriesLiveData
    }

    fun getCheckoutEventForwarder(): LiveData<Unit> {
        return navigationLiveData
    }

    fun getViewStateLiveData(): LiveData<ViewState> {
        return viewStateLiveData
    }

    fun getCategoryNamesById(): Map<Int, String>? {
        return categoryNamesById
    }

    fun getCheckoutEventSecond(): SingleLiveEvent<Unit> {
        return refreshEvent
    }

    fun getClearCartEvent(): SingleLiveEvent<Unit> {
        return clearCartEvent
    }

    fun getCloseEvent(): SingleLiveEvent<Unit> {
        return closeEvent
    }

    fun getSyncCartCouponsLiveData(): MutableLiveData<List<SyncCartCoupon>> {
        return syncCartCouponsLiveData
    }

    fun getItemsWithCartEvent(): SingleLiveEvent<Pair<List<Item>, SyncCart>> {
        return itemsWithCartEvent
    }

    fun getNavigationEventDelivery(): SingleLiveEvent<Unit> {
        return resetEvent
    }

    /**
     * The local cutlery selection wins over the one from the synced cart.
     */
    fun getCutleryOptions(): List<CutleryOption>? {
        return cutleryOptionsLiveData.value ?: cartLiveData.value?.cutleryOptions
    }

    fun getCheckoutEvent(): SingleLiveEvent<Boolean?> {
        return checkoutEvent
    }

    fun getSavedDateTime(): String? {
        return savedDateTime
    }

    /**
     * Counts what the repository holds, which is independent of whether a sync has happened.
     */
    fun isCartEmpty(): Boolean {
        return repository.cartSize == 0
    }

    /**
     * False before the first sync and after a failed checkoutCart or checkoutWithCode.
     */
    fun isCartValid(): Boolean {
        return cartLiveData.value?.isCartValid ?: false
    }

    fun getCouponCodeLiveData(): MutableLiveData<String> {
        return couponCodeLiveData
    }

    fun getCartCouponStateLiveData(): MutableLiveData<Boolean?> {
        return isDeliveryLiveData
    }

    fun hasDeliveryFee(): Boolean {
        return cartLiveData.value?.deliveryFee != null
    }

    fun getDiscountText(): String {
        return "- ฿ " + getDiscount().toDouble().formatNumber()
    }

    fun isOrderNow(): Boolean {
        return repository.isOrderNow()
    }

    fun getLoyaltyEvent(): SingleLiveEvent<Boolean> {
        return pizzaCountEvent
    }

    fun getIngredientsLiveData(): MutableLiveData<List<Ingredient>?> {
        return ingredientsLiveData
    }

    /**
     * A blank code counts as not applied, though buildSyncCart still sends it.
     */
    fun isCouponApplied(): Boolean {
        return !repository.code.value.isNullOrBlank()
    }

    fun getInvalidCoupon(): SyncCartCoupon? {
        return cartLiveData.value?.coupons?.firstOrNull {
            !it.isValid
        }
    }

    /**
     * False when no coupon matches the entered code, including before any sync.
     */
    fun isSelectedCouponValid(): Boolean {
        return cartLiveData.value?.coupons?.firstOrNull {
            it.couponCode == repository.code.value
        }?.isValid ?: false
    }

    fun getCartDiscountSource(): MediatorLiveData<Pair<List<Item>, SyncCart>> {
        return cartMediator
    }

    fun getSearchLoadingLiveData(): MutableLiveData<Boolean> {
        return searchLoadingLiveData
    }

    fun getChatUI(context: Context): ChatUI {
        return liveChatHelper.getChatUI(context)
    }

    fun getRecommendedProductsOnTopLiveData(): LiveData<Boolean> {
        return isRecommendedProductsOnTopLiveData
    }

    fun getLoyaltyResultLiveData(): MutableLiveData<LoyaltyResult?> {
        return loyaltyResultLiveData
    }

    fun isDeliveryMethodDelivery(): Boolean {
        return getDeliveryMethod() == DeliveryMethod.DELIVERY
    }

    fun getFlashDealStartTimeInMinutes(): Long {
        return getFlashDealStartTimeInMinutesUseCase.getFlashDealShow()
    }

    fun isLoggedInNow(): Boolean {
        return checkIsSignedInUseCase()
    }

    fun getFormattedCouponCode(): String {
        return repository.code.value.orEmpty()
    }

    fun isCheckingOutFlag(): Boolean {
        return isCheckingOut
    }

    /**
     * Like the other positional promotion getters, the cast throws when the item at pos is not a
     * Promotion.
     */
    fun getItemPromotionCategoryId(pos: Int): Int? {
        return (getItemsLiveData().value?.get(pos) as Promotion).categoryId
    }

    fun isReorder(): Boolean {
        return repository.isReorder()
    }

    fun getItemPromotionItemId(pos: Int): Int {
        return (getItemsLiveData().value?.get(pos) as Promotion).itemId
    }

    fun getItemPromotionHash(pos: Int): Int {
        // Gives the hash that setPromotionSelectionPizza and setPromotionSelectionProduct match
        // against.
        return (getItemsLiveData().value?.get(pos) as Promotion).hashCode()
    }

    fun getPromotionAt(pos: Int): Promotion? {
        return getItemsLiveData().value?.getOrNull(pos) as? Promotion
    }

    fun triggerCloseEvent() {
        closeEvent.emit()
    }

    fun triggerRefreshEvent() {
        refreshEvent.emit()
    }

    fun triggerClearCartEvent() {
        clearCartEvent.emit()
    }

    fun selectPromotion(promotion: Promotion, position: Int) {
        promotionSelectionEvent.value = promotion to position
    }

    fun getRecentOrderPromotionAt(pos: Int): RecentOrderPromotion? {
        return getItemsLiveData().value?.getOrNull(pos) as? RecentOrderPromotion
    }

    fun getProductsLiveData(): MutableLiveData<MutableList<Product>> {
        return productsLiveData
    }

    fun getSelectedCategoryIndex(): MutableLiveData<Int> {
        return selectedCategoryIndex
    }

    fun getCartRepository(): CartDataSource {
        return repository
    }

    fun setCategoryNamesById(categoryNames: Map<Int, String>?) {
        categoryNamesById = categoryNames
    }

    fun getLocationLiveData(): MutableLiveData<Location?> {
        return locationLiveData
    }

    fun setSelectedPromotionIndex(index: Int) {
        selectedPromotionIndex = index
    }

    /**
     * Every delivery check in this class reads this value, so a method change takes effect on the
     * next call.
     */
    override fun getDeliveryMethod(): DeliveryMethod {
        return repository.cartStateFlow
    }

    fun setSavedDateTime(dateTime: String?) {
        savedDateTime = dateTime
    }

    fun getStoreLiveData(): MutableLiveData<Store?> {
        return storeLiveData
    }

    fun setCheckingOut(checkingOut: Boolean) {
        isCheckingOut = checkingOut
    }

    fun getCheckoutLiveData(): LiveData<Boolean> {
        return hasDipperLiveData
    }

    fun isScheduleDeliveryDisabled(): Boolean {
        return checkDisableScheduleDeliveryUseCase()
    }

    fun resetCheckingOut() {
        isCheckingOut = false
    }

    fun getPromotionSelectionLiveData(): LiveData<Pair<Promotion, Int>> {
        return promotionSelectionLiveData
    }

    fun isScheduledOrder(): Boolean {
        return !repository.isOrderNow()
    }

    fun getPrimaryCount(): Int {
        return repository.cartSize
    }

    /**
     * Syncs the cart after the delivery location or pick-up store is loaded again; a changed
     * address is fetched anew. With the coupon check, the stored cart coupon is applied again.
     * The location's early report is skipped: taken once its store is looked up, it starts one
     * sync, whose reply can't land after (and undo) a later promo code or quantity sync.
     */
    fun syncCart(isCheckCoupon: Boolean = true, isAddressChanged: Boolean = false) {
        // isAddressChanged is passed to loadDeliveryDetails as its isRecentOrder argument, with a
        // partial update and no forced reset.
        loadDeliveryDetails(isAddressChanged, true, false)
        if (isCheckCoupon) loadCartCoupon()
    }

    /**
     * A cart the chosen store takes through another channel only cannot be checked out here.
     */
    val isCheckoutBlocked: Boolean
        get() = cartLiveData.value?.orderChannelLimit.let { it != null && it != "none" }

    /**
     * Delivery of a cart that needs the order time confirmed first.
     */
    val deliveryPrompted: Boolean
        get() = repository.isDelivery

    /**
     * A null action is replaced by EmptyViewState, so observers always receive a value.
     */
    fun setLoyaltyAction(action: ViewState?) {
        viewStateEvent.value = action ?: EmptyViewState
    }

    fun getCutleryOptionsLiveData(): LiveData<List<CutleryOption>?> = cutleryOptionsLiveData

    fun getDeliveryDetailLiveData(): LiveData<String> = deliveryDetailLiveData

    fun getPhoneVisibleLiveData(): LiveData<Boolean> = phoneVisibleLiveData

    fun isDelivery(): Boolean = isDeliveryMode()

    /**
     * Pairs with onPhoneClick through the same event, with true and false telling the two taps
     * apart.
     */
    fun showAddressRequired() {
        changeAddressEvent.value = true
    }

    fun onPhoneClick() {
        changeAddressEvent.value = false
    }

    fun onChangeMethodClick() = switchOrderMethodEvent.emit()

    fun onDetailClick() = openDiningDetailEvent.emit()
}
