/*
 * Holds the state of a view where the user picks delivery or pick-up, a location or store, a date
 * and a time slot, and a dipper-required flag, and writes these choices to DiningDetailDataSource.
 * The init block seeds the order type and dipper flag from the repository, wires the
 * MediatorLiveData flags to their sources, and builds the fixed date and time slot lists.
 * loadOrderDetails fills the location or store, and the view then drives the select and
 * on...Selected methods, which emit SingleLiveEvents for it to act on. saveSelection writes the
 * edited form to the repository, while restoreSelection writes back the values from the start.
 */
package com.lanlenia.android.diningdetail

import auth.CheckIsSignedInUseCase
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import datetime.DateTimeUtils
import java.util.ArrayList
import java.util.Date
import app.livedata.SingleLiveEvent
import app.livedata.emit
import constants.DeliveryMethod
import app.textutil.formatDateForLanguage
import app.textutil.isSameDay

class DiningDetailViewModel(
    private val repository: DiningDetailDataSource,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
) : BaseViewModel() {

    /**
     * loadOrderDetails fills this only while it is null, so it keeps the first loaded location for
     * applySelectedLocation to write back.
     */
    var selectedLocation: Location? = null
    /**
     * Filled like selectedLocation: only while null, so it keeps the first loaded store.
     */
    var selectedStore: Store? = null
    /**
     * Set only on the signed-in delivery path: true when no nearby location has selectedLocation's
     * id, including when the nearby list is null.
     */
    var locationNotInList = false
    /**
     * When true, isBcpRequired is true whatever the order type or store detail.
     */
    var isBcpOverride = false
    var showDateSlots = true
    var showTimeSlots = true
    /**
     * The full list, built once in init; computeTimeSlots falls back to it for any day other than
     * today.
     */
    private val timeSlots: ArrayList<String>
    private val dateSlots: ArrayList<Date>
    /**
     * Fixed in init; when true, getDateLabels labels the first date as tomorrow instead of today.
     */
    private val dateSlotsWithinNextDay: Boolean
    /**
     * The list last computed for the selected date; selectTimeSlot indexes into it, so
     * getTimeSlots must run for the current date before a time index is picked.
     */
    private var currentTimeSlots: ArrayList<String>? = null
    /**
     * Fixed from the starting order type, so applySelectedLocation writes back the same kind of
     * place even after toggleOrderType.
     */
    private val useDeliveryLocation: Boolean
    val storeOpenAtStart: Boolean
    /**
     * The dipper flag as it was at start, written back by applyInitialDipperRequired.
     */
    private var initialDipperRequired: Boolean? = null
    val orderType get() = repository.orderType
    val hasPendingOrder get() = repository.hasPendingOrder()

    val selectedDate = MutableLiveData<Date>()
    val selectedTimeSlot = MutableLiveData<String>()
    val pickUpStore = MutableLiveData<Store>()
    val deliveryLocation = MutableLiveData<Location>()
    private val orderTypeLiveData = MutableLiveData<DeliveryMethod>()
    val storeDetail = MutableLiveData<StoreDetail>()
    val isDelivery = MutableLiveData<Boolean>()
    val dipperRequired = MutableLiveData<Boolean>()
    val isPickUp = MutableLiveData<Boolean>()
    val deliveryReady = MediatorLiveData<Boolean>()
    val pickUpReady = MediatorLiveData<Boolean>()
    val bcpRequired = MediatorLiveData<Boolean>()
    val dipperInCart = MediatorLiveData<Boolean>()
    val deliveryLocationEvent = SingleLiveEvent<Unit>()
    val pickUpStoreEvent = SingleLiveEvent<Unit>()
    val dateEvent = SingleLiveEvent<Unit>()
    val timeEvent = SingleLiveEvent<Unit>()
    val timeSlotsChangedEvent = SingleLiveEvent<Unit>()

    init {
        dipperRequired.value = repository.isStoreOpen
        initialDipperRequired = repository.isStoreOpen
        orderTypeLiveData.value = repository.orderType

        isDelivery.value = orderTypeLiveData.value == DeliveryMethod.DELIVERY
        isPickUp.value = orderTypeLiveData.value == DeliveryMethod.PICK_UP

        // MediatorLiveData only listens to its sources while it has an active observer, so these
        // flags update only while the view observes them.
        deliveryReady.addSource(isDelivery) {
            deliveryReady.value = isDeliveryReady
        }
        deliveryReady.addSource(deliveryLocation) {
            deliveryReady.value = isDeliveryReady
        }
        pickUpReady.addSource(isPickUp) {
            pickUpReady.value = isPickUpReady
        }
        pickUpReady.addSource(pickUpStore) {
            pickUpReady.value = isPickUpReady
        }
        bcpRequired.addSource(storeDetail) {
            // apply passes isBcpRequired through unchanged as the value, but when it is true it
            // also marks the dipper as required in the repository and in dipperRequired.
            bcpRequired.value = isBcpRequired.apply { if (this) onDipperRequiredSelected() }
        }
        // Recomputes only when pick-up or delivery turns on; turning a flag off leaves the last
        // bcpRequired value in place.
        bcpRequired.addSource(isPickUp) {
            if (it) {
                bcpRequired.value = isBcpRequired.apply { if (this) onDipperRequiredSelected() }
            }
        }
        bcpRequired.addSource(isDelivery) {
            if (it) {
                bcpRequired.value = isBcpRequired.apply { if (this) onDipperRequiredSelected() }
            }
        }
        // The value is re-read from the repository's cart; the two sources only trigger the
        // re-read.
        dipperInCart.addSource(isPickUp) {
            dipperInCart.value = hasDipperInCart
        }
        dipperInCart.addSource(dipperRequired) {
            dipperInCart.value = hasDipperInCart
        }

        timeSlots = DateTimeUtils.buildTimeSlots(repository.phoneNumber,
            repository.orderNote,
            repository.dateSlotIndex)

        // Must run before dateSlots is built, because getNextWeekDates takes this flag.
        dateSlotsWithinNextDay = isWithinNextDay
        dateSlots = DateTimeUtils.getNextWeekDates(dateSlotsWithinNextDay)

        currentTimeSlots = timeSlots

        useDeliveryLocation = (orderType == DeliveryMethod.DELIVERY)
        storeOpenAtStart = repository.isStoreOpen
    }

    // Today's slots are narrowed to the ones still reachable; other days use the full list.
    private fun computeTimeSlots(date: Date): ArrayList<String>? {
        return if (DateUtils.isToday(date.time)) {
            // Filtering starts from the previous result, so repeated calls for today can only
            // narrow the list; the minutes added are timeSlotIndex with a dipper in the cart, else
            // dateSlotIndex.
            currentTimeSlots = DateTimeUtils.filterTimeSlotsAfter(currentTimeSlots ?: timeSlots,
                addMinutes = if (hasDipperInCart) repository.timeSlotIndex else repository.dateSlotIndex).let {
                // With a dipper in the cart, a null or empty result falls back to the full list;
                // without one, the null or empty list is stored and returned.
                if (it.isNullOrEmpty() && hasDipperInCart) timeSlots else it
            }
            currentTimeSlots
        } else {
            // Any other day resets the stored list to the full one, so a later call for today
            // filters from scratch.
            currentTimeSlots = timeSlots
            timeSlots
        }
    }

    private fun setOrderType(type: DeliveryMethod) {
        // Any type other than DELIVERY counts as pick-up; isDelivery is set first, so its mediator
        // sources fire before isPickUp changes.
        if (type == DeliveryMethod.DELIVERY) {
            isDelivery.value = true
            isPickUp.value = false
        } else {
            isDelivery.value = false
            isPickUp.value = true
        }
    }

    /**
     * Compares minutes of the day: with orderNote at 22:00 (1320) and now at 21:30 (1290) the
     * difference is 30, so a threshold of 45 gives true and 20 gives false.
     */
    private val isWithinNextDay: Boolean
        get() {
            val timeSlotMinutes = DateTimeUtils.timeToMinutes(repository.orderNote)
            val currentMinutes = DateTimeUtils.timeToMinutes(DateTimeUtils.formatHourMinute(Date()))
            val diff = timeSlotMinutes - currentMinutes
            val thresholdMinutes = if (hasDipperInCart) repository.timeSlotIndex else repository.dateSlotIndex
            return diff < thresholdMinutes
        }

    fun formattedTime(): String? {
        var result: String? = null
        // Null when the repository has no delivery address; otherwise that value is formatted as a
        // time together with storeName.
        result = repository.deliveryAddress?.let { address ->
            DateTimeUtils.formatTimeLocalized(address, repository.storeName)
        }
        return result
    }

    fun isReadyToOrder(): Boolean {
        // A true dipperRequired alone makes the order ready; otherwise the location or store plus
        // both date and time are needed. A null isDelivery takes the pick-up branch.
        return dipperRequired.value == true || (if (isDelivery.value == true) {
            deliveryLocation.value != null && selectedDate.value != null && selectedTimeSlot.value != null
        } else {
            pickUpStore.value != null && selectedDate.value != null && selectedTimeSlot.value != null
        })
    }

    fun selectDateSlot(index: Int) {
        // The index is one-based: 0 is ignored and 1 selects dateSlots[0]; an index past the end
        // sets the date to null.
        if (index > 0) selectedDate.value = dateSlots.getOrNull(index - 1)
    }

    fun onDeliverySelected() {
        setOrderType(DeliveryMethod.DELIVERY)
        // Prompts for a location only when none is set; the repository check that follows sees
        // isPickUp already false.
        if (deliveryLocation.value == null) {
            deliveryLocationEvent.emit()
        }
        if (isSelectionValid) {
            timeSlotsChangedEvent.emit()
        }
    }

    fun onPickUpSelected(forceTimeEvent: Boolean) {
        setOrderType(DeliveryMethod.PICK_UP)
        if (pickUpStore.value == null) {
            pickUpStoreEvent.emit()
        }
        // forceTimeEvent emits the time event even when the repository rejects the selection.
        if (isSelectionValid || forceTimeEvent) {
            timeSlotsChangedEvent.emit()
        }
    }

    fun onDipperRequiredSelected() {
        // The repository is written before the LiveData, so a dipperInCart re-read triggered by
        // this change comes after the write.
        repository.setDipperRequired(true)
        dipperRequired.value = true
        if (isSelectionValid) {
            timeSlotsChangedEvent.emit()
        }
    }

    fun onDipperNotRequiredSelected() {
        repository.setDipperRequired(false)
        dipperRequired.value = false
        if (isSelectionValid) {
            timeSlotsChangedEvent.emit()
        }
    }

    fun applySelectedLocation() {
        // Chooses by the starting type, not by the current isDelivery; nothing is written if the
        // matching field is still null.
        if (useDeliveryLocation) {
            selectedLocation?.let {
                repository.setSelectedLocation(it)
            }
        } else {
            selectedStore?.let {
                repository.setStore(it)
            }
        }
    }

    /**
     * Set only by saveSelection and never cleared here.
     */
    private var selectionSaved = false

    fun isInformationComplete() = isReadyToOrder()

    /**
     * Writes the form into the repository; once saved, closing the screen keeps it.
     */
    fun saveSelection() {
        updateRepository()
        selectionSaved = true
    }

    fun isSelectionSaved() = selectionSaved

    /**
     * Puts the location or store and the dipper choice that the screen started with back.
     */
    fun restoreSelection() {
        applySelectedLocation()
        applyInitialDipperRequired()
    }

    /**
     * Ends the loading that a pending load left on.
     */
    fun onFinish() {
        loading.value = false
    }

    fun applyInitialDipperRequired() {
        // Skipped while null; init sets it from the repository's store-open flag.
        initialDipperRequired?.let {
            repository.setDipperRequired(it)
        }
    }

    fun toggleOrderType() {
        // Flips both flags; init sets both, so the non-null assertions hold unless null is posted
        // to them.
        isDelivery.value = !isDelivery.value!!
        isPickUp.value = !isPickUp.value!!
    }

    fun fetchStoreDetail(lat: Double, lng: Double) {
        // A successful load posts storeDetail, which makes bcpRequired recompute; errors go to
        // handleError.
        repository.loadStoreDetail(lat, lng, {
            storeDetail.value = it
        }, ::handleError)
    }

    fun updateRepository() {
        // The dipper flag is always written, and the location or store only if it is set.
        repository.setDipperRequired(dipperRequired.value == true)
        if (isDelivery.value == true) {
            deliveryLocation.value?.let { location ->
                repository.setSelectedLocation(location)
                // The combined date and time is written only when the dipper flag is exactly
                // false, and selectedDate and selectedTimeSlot must both be set then; a true
                // isReadyToOrder ensures this.
                dipperRequired.value.takeIf { it == false }?.let {
                    repository.setPromoCode(DateTimeUtils.applyTimeToDate(selectedDate.value!!, selectedTimeSlot.value!!))
                }
            }
        } else {
            pickUpStore.value?.let { store ->
                repository.setStore(store)
                dipperRequired.value.takeIf { it == false }?.let {
                    repository.setPromoCode(DateTimeUtils.applyTimeToDate(selectedDate.value!!, selectedTimeSlot.value!!))
                }
            }
        }
    }

    fun getDateLabels(context: Context): ArrayList<String> {
        // The first label, or the first two, is replaced: three dates not within the next day
        // become today, tomorrow and the third date formatted. dateSlots therefore needs one or
        // two entries, or set throws.
        val labels = ArrayList(dateSlots.map { it.formatDateForLanguage("EEEE, dd MMM", repository.storeName) })
        return labels.apply {
            if (dateSlotsWithinNextDay) {
                set(0, context.getString(R.string.label_tomorrow))
            } else {
                set(0, context.getString(R.string.label_today))
                set(1, context.getString(R.string.label_tomorrow))
            }
        }
    }

    fun getTimeSlots(): ArrayList<String>? {
        val currentDate = selectedDate.value
        var result: ArrayList<String>? = null
        // With no selected date, the last computed list is returned without recomputing.
        result = if (currentDate != null) {
            computeTimeSlots(currentDate)
        } else {
            currentTimeSlots
        }
        return result
    }

    fun dateSlotIndex(): Int? {
        val address = repository.deliveryAddress ?: return null
        var index: Int? = null
        // Zero-based index of the date matching the parsed delivery address, or -1 when none
        // matches.
        index = dateSlots.indexOfFirst { DateTimeUtils.parseWith(address).isSameDay(it) }
        return index
    }

    fun timeSlotIndex(): Int? {
        val address = repository.deliveryAddress ?: return null
        // Uses the selected date, else the date parsed from the address; the computeTimeSlots call
        // also replaces currentTimeSlots.
        val deliveryDate = selectedDate.value ?: DateTimeUtils.parseWith(address)
        var index: Int? = null
        // The index is zero-based and is -1 when formattedTime is not in the list, unlike the
        // one-based index selectTimeSlot takes.
        index = computeTimeSlots(deliveryDate!!)?.indexOfFirst { it == formattedTime() }
        return index
    }

    fun loadOrderDetails() {
        // Loading stays on for order types other than delivery or pick-up, and after a failed
        // nearby-locations load it is left to handleError; onFinish turns it off.
        loading.value = true
        if (checkIsSignedInUseCase.isSignedIn()) {
            when (repository.orderType) {
                DeliveryMethod.DELIVERY -> {
                    // Signed-in delivery loads the nearby locations first and the location list
                    // inside that callback, so locationNotInList can compare the two.
                    repository.loadNearbyLocations({ nearbyLocations ->
                        repository.loadLocations({ selectedLocation ->
                            this.selectedLocation
                                    .let { it }
                                    ?: kotlin.run { this.selectedLocation = selectedLocation }
                            // deliveryLocation always takes the loaded value, even when
                            // selectedLocation kept an earlier one, and locationNotInList checks
                            // the kept one.
                            deliveryLocation.setValue(selectedLocation)
                            locationNotInList = nearbyLocations?.find {
                                it.id == this.selectedLocation?.id
                            } == null
                            loading.value = false
                        }, {
                            loading.value = false
                        })
                    }, ::handleError)
                }
                DeliveryMethod.PICK_UP -> {
                    repository.loadStore({
                        this.selectedStore
                            .let { it }
                            ?: kotlin.run { this.selectedStore = it }
                        pickUpStore.setValue(it)
                        loading.value = false
                    }, {
                        loading.value = false
                    })
                }
                else -> {}
            }
        } else {
            // Signed-out delivery skips the nearby check, so locationNotInList keeps its previous
            // value.
            when (repository.orderType) {
                DeliveryMethod.DELIVERY -> {
                    repository.loadLocations({
                        this.selectedLocation
                            .let { it }
                            ?: kotlin.run { this.selectedLocation = it }
                        deliveryLocation.setValue(it)
                        loading.value = false
                    }, {
                        loading.value = false
                    })
                }
                DeliveryMethod.PICK_UP -> {
                    // Signed-out pick-up also copies the repository's selected location, if any,
                    // into deliveryLocation before loading the store.
                    repository.selectedLocation?.let {
                        deliveryLocation.setValue(it)
                    }
                    repository.loadStore({
                        this.selectedStore
                            .let { it }
                            ?: kotlin.run { this.selectedStore = it }
                        pickUpStore.setValue(it)
                        loading.value = false
                    }, {
                        loading.value = false
                    })
                }
                else -> {
                }
            }
        }
    }

    fun onDateClicked() {
        dateEvent.emit()
    }

    fun onTimeClicked() {
        timeEvent.emit()
    }

    fun selectTimeSlot(index: Int) {
        // One-based like selectDateSlot, and read against currentTimeSlots as last computed.
        if (index > 0) selectedTimeSlot.value = currentTimeSlots?.getOrNull(index - 1)
    }

    val isSelectionValid: Boolean
        get() = repository.validateSelection(isPickUp.value)
    val hasDipperInCart: Boolean get() = repository.isHaveDipperInCart()

    private val isBcpRequired: Boolean
        get() = isBcpOverride || (isDelivery.value == true && storeDetail.value?.isBcp == true)

    private val isDeliveryReady: Boolean
        get() = isDelivery.value == true && deliveryLocation.value != null

    private val isPickUpReady: Boolean
        get() = isPickUp.value == true && pickUpStore.value != null
}
