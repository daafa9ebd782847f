/*
 * Drives a pizza-building screen that edits either one whole pizza or two halves sharing a single
 * crust and size. The left half lives in pizzaLeftLiveData and is always the main pizza; the right
 * half in pizzaRightLiveData is only consulted for half-and-half pans. Prices are not stored: each
 * price property recomputes from the halves, crust, size and quantity whenever it is read.
 * loadPizza must finish before size, crust and ingredient defaults can be applied. Dip sauces are
 * cached in sauces before updateSauces can filter them, and the add methods send the assembled
 * pizza to the repository and then to the two analytics trackers.
 */
package com.lanlenia.android.pizza.calnorix

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.extensions.LiveDataNotifier
import app.textutil.formatNumber
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import model.HalfSelection
import constants.PanType
import constants.PizzaSize
import repository.PizzaRepository
import auth.CheckIsSignedInUseCase

class CalnoRixViewModel(
    private val repository: PizzaRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

    /**
     * Ingredient catalogue from the repository; it is the source for the default-ingredient
     * methods when they are not given a list.
     */
    val ingredientsLiveData = MutableLiveData<List<Ingredient>>()

    val saucesLiveData = MutableLiveData<List<Sauce>>()


    /**
     * Cache of every dip sauce, filled once by loadDipSauces and filtered by updateSauces.
     */
    val sauces = ArrayList<Sauce>()


    /**
     * First is the index of the chosen sauce in the second list, or -1 with an empty list when the
     * crust offers no dip sauces.
     */
    val saucePairLiveData = MutableLiveData<Pair<Int, List<Sauce>>>()

    // multi pizza
    var panType = PanType.FULL_PAN


    /**
     * The dip sauce copied onto the pizza when it is applied or added to the cart; updateSauces
     * sets it back to null when no sauces are offered.
     */
    var selectedDipSauce: Sauce? = null

    var customized: Boolean = false
    var selectedIndex = -1
    var pendingQuantity: Int? = null

    val quantityLiveData = MutableLiveData<Int>()
    val pizzaLeftLiveData = MutableLiveData<Pizza>()

    val crustLiveData = MutableLiveData<Crust?>()
    /**
     * Starts at 1, so the quantity-based totals multiply by 1 until the user changes it.
     */
    val quantityLive = MutableLiveData<Int>().apply { value = 1 }

    val loadingLiveData = MutableLiveData<Boolean>()
    val pizzaRightLiveData = MutableLiveData<Pizza>()
    val selectedSizeLive = SingleLiveEvent<PizzaSize>()
    val selectedQuantityLive = SingleLiveEvent<Int>()
    var currentPage = -1
    /**
     * While true, selecting a crust clears the selected sauce on both halves; selectCrustAt sets
     * it back to true on every call.
     */
    var sauceCheckFlag = true
    /**
     * Finds the sauce to preselect: the current selection wins, then the crust default, and a
     * missing id falls back to index 0. Example: selected id 7 is absent from the list and default
     * id 3 sits at index 2, so the result is 0, not 2.
     */
    private fun indexOfSauce(selected: Int?, default: Int?, list: List<Sauce>): Int {
        return when {
            selected != null -> list.indexOfFirst { it.id == selected }.let { if (it < 0) 0 else it }
            default != null -> list.indexOfFirst { it.id == default }.let { if (it < 0) 0 else it }
            else -> 0
        }
    }

    private fun loadIngredients() {
        // Default ingredients are set on the left pizza before the catalogue is published, so
        // observers of ingredientsLiveData already see the defaults.
        val success: (List<Ingredient>?) -> Unit = { result ->
            if (result != null) {
                setDefaultIngredients(pizzaLeftLiveData.value?.defaultIngredientIds, result)
            }
            ingredientsLiveData.value = result
        }
        repository.getIngredients(success, ::handleError)
    }

    /**
     * A default ingredient is charged for one portion fewer than its amount, and never below zero.
     * Example: price 30 with amount 2 gives 30 if it is a default and 60 if it is not; a default
     * with amount 0 gives 0.
     */
    private fun sumIngredients(ingredients: List<Ingredient>, priceOf: (Ingredient) -> Int): Int {
        return ingredients.sumOf { ing ->
            val amount = if (!ing.isDefault) ing.amount else maxOf(ing.amount - 1, 0)
            priceOf(ing) * amount
        }
    }

    /**
     * Prices one half's toppings. Only medium and large have half prices, so a small size or no
     * size gives 0.
     */
    private fun halfIngredientTotal(pizza: Pizza?): Int {
        val ingredients = pizza?.selectedIngredients ?: return 0
        return when (selectedSizeLive.value) {
            PizzaSize.MEDIUM -> sumIngredients(ingredients) { it.mediumHalfPrice }
            PizzaSize.LARGE -> sumIngredients(ingredients) { it.largeHalfPrice }
            else -> 0
        }
    }

    /**
     * Prices the left pizza's toppings at full size; the right half is ignored.
     */
    private fun fullSizeIngredientPrice(): Int {
        val ingredients = pizzaLeftLiveData.value?.selectedIngredients ?: return 0
        return when (selectedSizeLive.value) {
            PizzaSize.SMALL -> sumIngredients(ingredients) { it.smallPrice }
            PizzaSize.MEDIUM -> sumIngredients(ingredients) { it.mediumPrice }
            PizzaSize.LARGE -> sumIngredients(ingredients) { it.largePrice }
            else -> 0
        }
    }

    /**
     * crustPrice already counts both halves' crusts, so this is both crusts plus only the left
     * half's toppings.
     */
    val crustAndLeftPrice: Int get() = crustPrice + halfIngredientTotal(pizzaLeftLiveData.value)

    val crustAndRightPrice: Int
        get() = crustPrice + rightHalfIngredientPrice
    private val rightHalfIngredientPrice: Int get() = halfIngredientTotal(pizzaRightLiveData.value)
    private val mediumHalfIngredientPrice: Int get() = halfIngredientTotal(pizzaLeftLiveData.value)

    /**
     * Half-and-half price for one unit: both crusts plus the toppings of each half.
     */
    private val totalHalfPrice: Int
        get() = crustPrice + mediumHalfIngredientPrice + rightHalfIngredientPrice
    private val fullPanPrice: Int get() = crustPriceValue + fullSizeIngredientPrice()
    /**
     * Uses the crust's wasPrice rather than its current price, and feeds totalPrice.
     */
    private val largeSizePrice: Int get() = crustWasPrice + fullSizeIngredientPrice()

    // Price of the selected crust plus the matching crust of the right half.
    val crustPrice: Int
        get() {
            // Returns 0 with no crust. Otherwise it adds the right half's crust that has the same
            // crustAndSizeId. Example: a crust at 100 plus a matching right crust at 80 gives 180;
            // with no match the result is 100.
            val crust = crustLiveData.value ?: return 0
            val rightCrustPrice = pizzaRightLiveData.value?.crusts
                ?.find { it.crustAndSizeId == crust.crustAndSizeId }?.price ?: 0
            return (crust.price ?: 0) + rightCrustPrice
        }

    val crustPriceValue: Int get() = crustLiveData.value?.price ?: 0

    val crustWasPrice: Int get() = crustLiveData.value?.wasPrice ?: 0
    val largeDisplaySize: String? get() = displaySizeOf(PizzaSize.LARGE)
    val mediumDisplaySize: String? get() = displaySizeOf(PizzaSize.MEDIUM)
    val smallDisplaySize: String? get() = displaySizeOf(PizzaSize.SMALL)

    /**
     * Takes the display size of the first crust of that size on the left pizza, or null if there
     * is no such crust.
     */
    private fun displaySizeOf(size: PizzaSize): String? =
        pizzaLeftLiveData.value?.crusts?.find { it.size == size.sizeValue() }?.displaySize

    val isNewYorkerMedium: Boolean
        get() = crustLiveData.value?.isNewYorker == true &&
            crustLiveData.value?.size == PizzaSize.MEDIUM.sizeValue()

    /**
     * A missing quantity counts as 1.
     */
    val totalPrice: Int get() = largeSizePrice * (quantityLive.value ?: 1)

    fun isCustomizeEligible(): Boolean {
        return pizzaLeftLiveData.value?.customizeEligable == true
    }

    fun isSignedIn() = checkIsSignedInUseCase.execute()
    val cartItemCount get() = repository.getCartItemCount()

    val cartItemList get() = repository.getCartItemList()

    var cartOpened = false

    // Set from the screen's arguments.
    var isNewYorkPizza = false
    fun loadData() {
        loadIngredients()
    }

    /**
     * Drops ingredients whose amount has been reduced to zero.
     */
    private fun filterPositiveAmount(list: List<Ingredient>): List<Ingredient> =
        list.filter { it.amount > 0 }

    /**
     * For customizable pizzas, keeps only toppings listed in the selected crust's ingredientIds.
     * Without a selected crust this leaves an empty list.
     */
    val selectedIngredients: List<Ingredient>
        get() = if (isCustomizeEligible()) {
            val pizza = pizzaLeftLiveData.value
            val eligible = if (pizza != null && pizza.selectedIngredients != null) {
                pizza.selectedIngredients!!.filter {
                    pizza.selectedCrust?.ingredientIds?.contains(it.id) == true && it.amount > 0
                }
            } else arrayListOf()
            filterPositiveAmount(eligible)
        } else {
            val all = pizzaLeftLiveData.value?.selectedIngredients ?: arrayListOf()
            filterPositiveAmount(all)
        }

    /**
     * Any value other than LEFT reads the right half. The crust ingredientIds filter always
     * applies here, whether or not the pizza is customizable.
     */
    fun getHalfIngredients(half: HalfSelection): List<Ingredient> {
        val pizza = when (half) {
            HalfSelection.LEFT -> pizzaLeftLiveData.value
            else -> pizzaRightLiveData.value
        }
        val eligible = pizza?.selectedIngredients?.filter {
            pizza.selectedCrust?.ingredientIds?.contains(it.id) == true && it.amount > 0
        } ?: arrayListOf()
        return filterPositiveAmount(eligible)
    }

    fun loadSauces() {
        repository.getSauces({ saucesLiveData.value = it }, {
            handleError(it)
        })
    }

    /**
     * Null or empty ids clear both the published list and the selection. Otherwise the cached
     * sauces are filtered to the offered ids and deduplicated by id. The pair is published before
     * selectSauceAt runs because that method reads the list back from saucePairLiveData.
     */
    fun updateSauces(availableDipSauceIds: List<Int>?) {
        if (availableDipSauceIds.isNullOrEmpty()) {
            saucePairLiveData.value = Pair(-1, ArrayList())
            selectedDipSauce = null
            return
        }
        val list = sauces.filter { availableDipSauceIds.contains(it.id) }
            .distinctBy { it.id }
        val selectedIndexLocal = indexOfSauce(selectedDipSauce?.id, defaultDipSauceId, list)
        saucePairLiveData.value = Pair(selectedIndexLocal, list)
        selectSauceAt(selectedIndexLocal)
    }

    /**
     * Comes from the current crust, so changing crusts can change which sauce is preselected.
     */
    private val defaultDipSauceId: Int?
        get() = crustLiveData.value?.defaultDipSauceId

    /**
     * The index must lie inside the published list when the list is not empty. With an empty or
     * unset list the selection is left as it was.
     */
    fun selectSauceAt(index: Int) {
        saucePairLiveData.value?.let { rawPair ->
            val list = rawPair.second
            if (list.isNotEmpty()) {
                selectedDipSauce = list[index]
            }
        }
    }

    fun loadPizza() {
        // Nothing is loaded until selectedQuantityLive holds a value, which is passed to
        // getPizzaById. On success the default size is computed from the freshly set left pizza,
        // so the order of the two assignments matters.
        val quantity = selectedQuantityLive.value ?: return
        loading.value = true
        repository.getPizzaById(
            quantity,
            {
                loading.value = false
                pizzaLeftLiveData.value = it
                selectedSizeLive.value = defaultSize
            },
            ::handleError
        )
    }

    /**
     * Prices are read from the halves, crust and quantity each time; this tells the price
     * observers that one of them changed.
     */
    fun recalculatePrice() = LiveDataNotifier.notifyChange(quantityLive)

    /**
     * Returns null, and changes nothing, when no left pizza is loaded.
     */
    fun applyDipSauce(): Pizza? {
        pizzaLeftLiveData.value?.selectedDipSauce = selectedDipSauce
        return pizzaLeftLiveData.value
    }

    /**
     * A missing left pizza or crust list means the size is unavailable, while a missing right half
     * counts as available. For HALF_N_HALF a crust must also be half-and-half eligible. For other
     * pan types any crust of the size qualifies, including eligible ones.
     */
    private fun isCrustAvailable(
        position: HalfSelection,
        size: PizzaSize,
        panType: PanType = PanType.FULL_PAN
    ): Boolean {
        val pizza = when (position) {
            HalfSelection.LEFT -> pizzaLeftLiveData.value
            else -> pizzaRightLiveData.value
        }
        val list = pizza?.crusts
        return when (position) {
            HalfSelection.LEFT -> pizza != null && list != null && list.any {
                it.size == size.sizeValue() && if (panType == PanType.HALF_N_HALF) {
                    it.halfAndHalfEligible
                } else true
            }
            else -> pizza == null || list == null || list.any {
                it.size == size.sizeValue() && if (panType == PanType.HALF_N_HALF) {
                    it.halfAndHalfEligible
                } else true
            }
        }
    }

    /**
     * Full pans check only the left pizza; half-and-half needs the size on both halves. The same
     * holds for the large and small checks below.
     */
    fun isMediumAvailable(): Boolean {
        return when (panType) {
            PanType.FULL_PAN -> isCrustAvailable(HalfSelection.LEFT, PizzaSize.MEDIUM)
            PanType.HALF_N_HALF -> {
                isCrustAvailable(
                    HalfSelection.LEFT, PizzaSize.MEDIUM, panType
                ) &&
                    isCrustAvailable(
                        HalfSelection.RIGHT, PizzaSize.MEDIUM, panType
                    )
            }
        }
    }

    fun isLargeAvailable(): Boolean {
        return when (panType) {
            PanType.FULL_PAN -> isCrustAvailable(HalfSelection.LEFT, PizzaSize.LARGE)
            PanType.HALF_N_HALF -> {
                isCrustAvailable(
                    HalfSelection.LEFT, PizzaSize.LARGE, panType
                ) &&
                    isCrustAvailable(
                        HalfSelection.RIGHT, PizzaSize.LARGE, panType
                    )
            }
        }
    }

    fun isSmallAvailable(): Boolean {
        return when (panType) {
            PanType.FULL_PAN -> isCrustAvailable(HalfSelection.LEFT, PizzaSize.SMALL)
            PanType.HALF_N_HALF -> {
                isCrustAvailable(
                    HalfSelection.LEFT, PizzaSize.SMALL, panType
                ) &&
                    isCrustAvailable(
                        HalfSelection.RIGHT, PizzaSize.SMALL, panType
                    )
            }
        }
    }

    /**
     * Writes the size onto both halves only; selectedSizeLive is not changed here.
     */
    fun setSelectedSize(size: PizzaSize) {
        pizzaLeftLiveData.value?.selectedSize = size
        pizzaRightLiveData.value?.selectedSize = size
    }

    fun getCrustAt(index: Int): Crust? {
        val list = crusts
        // An index past the end gives null instead of throwing.
        return if (list != null && list.size > index) list[index] else null
    }

    /**
     * Crusts offered for the selected size and pan type. Half-and-half shows only eligible crusts
     * and full pan only ineligible ones. A crust is kept only if the right half has one with the
     * same crustAndSizeId; when the right half or its crusts are missing, nothing is removed. The
     * result is null until both a size and a left pizza exist.
     */
    val crusts: List<Crust>?
        get() {
            val selectedPizzaSize = selectedSizeLive.value ?: return null
            val list = pizzaLeftLiveData.value ?: return null
            return list.crusts?.filter {
                it.size == selectedPizzaSize.sizeValue() &&
                    if (panType == PanType.HALF_N_HALF) it.halfAndHalfEligible
                    else !it.halfAndHalfEligible
            }?.filter {
                pizzaRightLiveData.value?.crusts?.any { crust ->
                    crust.crustAndSizeId == it.crustAndSizeId
                } ?: true
            }
        }

    /**
     * An out-of-range index leaves the crust as it was, but the sauce flag is still reset.
     */
    fun selectCrustAt(index: Int) {
        sauceCheckFlag = true
        val list = crusts
        if (list != null && index < list.size) {
            crustLiveData.value = list[index]
        }
    }

    /**
     * The right half gets its own crust, chosen by the shared crustAndSizeId, rather than the left
     * crust object.
     */
    fun selectCrust(crust: Crust) {
        pizzaLeftLiveData.value?.apply {
            selectedCrust = crust
            if (sauceCheckFlag)
                selectedSauce = null
        }
        pizzaRightLiveData.value?.apply {
            setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
            if (sauceCheckFlag)
                selectedSauce = null
        }
    }

    /**
     * The wanted crust id is the selected crust's crustAndSizeId, falling back to the pizza's
     * defaultCrustId. Its size is used only if that crust fits the pan type. If it does not, the
     * first size the pizza offers for the pan type is chosen, in the order medium, small, large,
     * and medium is the last resort. Example: a half-and-half pan with eligible crusts only in
     * small and large gives SMALL.
     */
    val defaultSize
        get() = pizzaLeftLiveData.value?.crusts?.let {
            it.find { crust ->
                val selectedCrustId = pizzaLeftLiveData.value?.selectedCrust?.crustAndSizeId
                val defaultCrustId = pizzaLeftLiveData.value?.defaultCrustId
                val crustId = selectedCrustId ?: defaultCrustId
                if (crustId != crust.crustAndSizeId) return@find false
                panType == PanType.HALF_N_HALF && crust.halfAndHalfEligible ||
                    panType == PanType.FULL_PAN && crust.halfAndHalfEligible.not()
            }?.size?.let { PizzaSize.fromValue(it) }
        }
            ?: when {
                pizzaLeftLiveData.value?.crusts?.any {
                    it.size == PizzaSize.MEDIUM.sizeValue() &&
                        if (panType == PanType.HALF_N_HALF) {
                            it.halfAndHalfEligible
                        } else !it.halfAndHalfEligible
                } == true -> PizzaSize.MEDIUM

                pizzaLeftLiveData.value?.crusts?.any {
                    it.size == PizzaSize.SMALL.sizeValue() &&
                        if (panType == PanType.HALF_N_HALF) {
                            it.halfAndHalfEligible
                        } else !it.halfAndHalfEligible
                } == true -> PizzaSize.SMALL

                pizzaLeftLiveData.value?.crusts?.any {
                    it.size == PizzaSize.LARGE.sizeValue() &&
                        if (panType == PanType.HALF_N_HALF) {
                            it.halfAndHalfEligible
                        } else !it.halfAndHalfEligible
                } == true -> PizzaSize.LARGE
                else -> PizzaSize.MEDIUM
            }

    /**
     * Without an argument the crust is derived from the selected size, and becomes null if no size
     * is selected.
     */
    fun setCrustOrDefault(crust: Crust? = null) {
        if (crust != null) {
            crustLiveData.value = crust
        } else {
            crustLiveData.value = defaultCrust
        }
    }

    val defaultCrust: Crust?
        get() = when (selectedSizeLive.value) {
            PizzaSize.SMALL -> defaultCrust(PizzaSize.SMALL)
            PizzaSize.MEDIUM -> defaultCrust(PizzaSize.MEDIUM)
            PizzaSize.LARGE -> defaultCrust(PizzaSize.LARGE)
            else -> null
        }

    /**
     * Among crusts of the size and pan type, prefers the one whose id equals the currently
     * selected crust's id. Otherwise it takes the first crust of that size and pan type, or null.
     */
    private fun defaultCrust(size: PizzaSize): Crust? {
        return pizzaLeftLiveData.value?.crusts?.filter {
            if (it.size != size.sizeValue()) return@filter false
            return@filter if (panType == PanType.HALF_N_HALF) it.halfAndHalfEligible
            else !it.halfAndHalfEligible
        }?.find { crust ->
            pizzaLeftLiveData.value?.selectedCrust?.apply {
                if (crust.id == id) {
                    return@find true
                }
            }
            false
        } ?: pizzaLeftLiveData.value?.crusts?.find {
            it.size == size.sizeValue() &&
                if (panType == PanType.HALF_N_HALF) it.halfAndHalfEligible
                else !it.halfAndHalfEligible
        }
    }

    /**
     * Fetches only while the cache is empty. Once filled, later calls do nothing, so updateSauces
     * must be called directly to apply new ids. A null result leaves the cache untouched.
     */
    fun loadDipSauces(availableDipSauceIds: List<Int>) {
        if (sauces.isEmpty()) {
            repository.getSauceOptions({
                if (it != null) {
                    sauces.clear()
                    sauces.addAll(it)
                    updateSauces(availableDipSauceIds)
                }
            }, ::handleError)
        }
    }

    /**
     * The one-unit or quantity-multiplied total, formatted and prefixed with the baht sign.
     */
    val priceLabel: String
        get() = "฿ ${totalQuantityPrice.formatNumber()}"

    /**
     * Chooses the full-pan or half-and-half price by pan type. A null quantity gives the one-unit
     * price. Example: a half-and-half unit of 250 with quantity 3 gives 750.
     */
    val totalQuantityPrice: Int
        get() = when (quantityLive.value) {
            null -> when (panType) {
                PanType.HALF_N_HALF -> totalHalfPrice
                PanType.FULL_PAN -> fullPanPrice
            }
            else -> when (panType) {
                PanType.FULL_PAN -> fullPanPrice * quantityLive.value!!
                PanType.HALF_N_HALF -> totalHalfPrice * quantityLive.value!!
            }
        }

    val totalPriceLabel: String
        get() = "฿ ${totalPrice.formatNumber()}"


    /**
     * Runs only when the left pizza exists, ids are given and no ingredients are selected yet, so
     * it never overwrites a selection. It takes ingredients from updatedList if given, else from
     * the loaded catalogue.
     */
    fun setDefaultIngredients(list: List<Int>?, updatedList: List<Ingredient>? = null) {
        val pizza = pizzaLeftLiveData.value ?: return
        val eligibleList = list ?: return
        if (pizzaLeftLiveData.value?.selectedIngredients != null) return
        if (updatedList != null) {
            val selected = updatedList.filter { it.id in eligibleList }
            selected.forEach { it.setDefault() }
            pizza.selectedIngredients = selected
        } else {
            val selected = ingredientsLiveData.value?.filter { it.id in eligibleList }
            selected?.forEach { it.setDefault() }
            pizza.selectedIngredients = selected
        }
    }

    /**
     * Drops selected ingredients whose id is not listed. Those left with an amount above 1 get
     * setDefault().
     */
    fun setIngredientAmounts(list: List<Int>?, position: HalfSelection = HalfSelection.LEFT) {
        val pizza = when (position) {
            HalfSelection.LEFT -> pizzaLeftLiveData.value
            else -> pizzaRightLiveData.value
        } ?: return
        list ?: return
        val selected = pizza.selectedIngredients?.filter { it.id in list }
        selected?.filter { it.amount > 1 }?.forEach { it.setDefault() }
        pizza.selectedIngredients = selected
    }

    /**
     * Unlike setDefaultIngredients, this replaces any current selection with the left pizza's
     * default ingredients from the catalogue. If the filtered result is not an ArrayList, nothing
     * changes.
     */
    fun applyDefaultIngredientsLeft() {
        val pizza = pizzaLeftLiveData.value ?: return
        val eligibleList = pizza.defaultIngredientIds ?: return
        val updatedPizza = pizzaLeftLiveData.value ?: return
        val filteredList = ingredientsLiveData.value
            ?.filter { it.id in eligibleList } as? ArrayList<Ingredient> ?: return
        filteredList.forEach { it.setDefault() }
        updatedPizza.selectedIngredients = filteredList
    }

    /**
     * Same as the left version, but for the right half and its own defaultIngredientIds.
     */
    fun applyDefaultIngredientsRight() {
        val pizza = pizzaRightLiveData.value ?: return
        val eligibleList = pizza.defaultIngredientIds ?: return
        val updatedPizza = pizzaRightLiveData.value ?: return
        val filteredList = ingredientsLiveData.value
            ?.filter { it.id in eligibleList } as? ArrayList<Ingredient> ?: return
        filteredList.forEach { it.setDefault() }
        updatedPizza.selectedIngredients = filteredList
    }

    /**
     * Stamps the quantity, defaulting to 1, and the dip sauce onto the left pizza before adding
     * it. Tracking then reads that stamped quantity.
     */
    fun addSinglePizza() {
        pizzaLeftLiveData.value?.let {
            it.quantity = quantityLive.value ?: 1
            it.selectedDipSauce = selectedDipSauce
            repository.addPizzaToCart(it)
        }
        trackPizzaAdded()
    }

    /**
     * Returns early unless both halves, a crust, a size and a quantity are set. The pair is
     * tracked before it is added to the cart.
     */
    fun addPizzaPair() {
        val leftPizza = pizzaLeftLiveData.value ?: return
        val rightPizza = pizzaRightLiveData.value ?: return
        val crust = crustLiveData.value ?: return
        val pizzaSize = selectedSizeLive.value ?: return
        val pizzaHnH = quantityLive.value?.let {
            PizzaHnH(
                leftPizza, rightPizza,
                quantity = it,
                selectedCrust = crust,
                selectedSize = pizzaSize,
                selectedDipSauce = selectedDipSauce,
                itemCheckoutConfig = leftPizza.itemCheckoutConfig,
                categoryNameEn = leftPizza.categoryNameEn
            )
        }

        if (pizzaHnH != null) {
            // categoryId is taken from quantityLiveData, not from either half.
            pizzaHnH.categoryId = quantityLiveData.value
            trackPizzaPairAdded(pizzaHnH)
            repository.addHalfAndHalfToCart(pizzaHnH)
        }
    }

    /**
     * Logs both halves as one event with comma-joined item ids, for example "12,34", and a count
     * of 2.
     */
    private fun trackPizzaPairAdded(pair: PizzaHnH) {
        val priceTotal = pair.priceForAnalyticsTracking
        facebookEventsLogger.logAddToCart(
            priceTotal,
            "${pair.leftPizza.itemId},${pair.rightPizza.itemId}",
            2
        )
        firebaseEventTracker.trackAddItemToCart(pair)
    }

    /**
     * Does nothing when no left pizza is loaded; the quantity logged is the one addSinglePizza
     * just wrote.
     */
    private fun trackPizzaAdded() {
        pizzaLeftLiveData.value?.let {
            firebaseEventTracker.trackAddItemToCart(it)
            facebookEventsLogger.logAddToCart(
                it.priceForAnalyticsTracking,
                it.itemId.toString(),
                it.quantity
            )
        }
    }
}
