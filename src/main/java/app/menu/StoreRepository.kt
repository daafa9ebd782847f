package app.menu

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import constants.CategoryKeys.CategoryTypeNames
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import app.extensions.ApiCallExecutor
import io.AppKeys
import app.location2.selectLocation
import com.google.gson.reflect.TypeToken
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.models.ErrorResponse

/**
 * StoreRepository
 *
 * - Central repository for fetching and managing store-related data
 * such as categories, promotions, locations, and banners.
 * - Handles caching in PreferenceStorage so data is reused across sessions.
 * - Acts as a bridge between API calls and local storage.
 */
@Instrumented
class StoreRepository(
    private val api: PizzaApi,
    private val cart: Cart,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val userManager: UserSession
) {

    /**
     * Retrieves a list of categories available in the menu.
     *
     * Responsibilities:
     * - Retrieve the cached category list from persistent storage.
     * - If available, convert it back into a typed object list
     *   using Gson deserialization.
     * - Return the list if found, otherwise return null.
     *
     * @return List<Category>? - List of category objects if cached, or null if none found.
     */
    fun getCategories(): List<Category>? {
        // Define the target type for Gson to correctly deserialize the JSON list.
        val type = object : TypeToken<List<Category>>() {}.type

        // Retrieve the stored category list JSON from the preference storage.
        val categoryListString: String? = preferenceStorage.getString2(AppKeys.categoryListKey)

        // If JSON data exists, deserialize it back into a list of Category objects.
        if (categoryListString != null) {
            // Use Gson to convert the JSON string into a List<Category>.
            return GsonInstrumentation.fromJson<List<Category>>(gson, categoryListString, type)  // Return the parsed list of categories.
        } else {
            // If no data found, return null.
            return null
        }
    }

    /**
     * Fetches the list of menu categories either from local cache or from the network API.
     *
     * Responsibilities:
     * - Check if cached categories exist in PreferenceStorage to prevent unnecessary API calls.
     * - If available, deserialize cached data and return it immediately.
     * - Otherwise, make a network call to fetch fresh category data.
     * - On success, save the latest data to local storage and return via callback.
     * - On failure, propagate the error to the caller through failureHandler.
     *
     * @param successHandler Callback that returns a list of Category objects upon success.
     * @param failureHandler Callback that returns an ErrorResponse object on failure.
     */
    fun fetchCategories(
        successHandler: (List<Category>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        // Define the expected object type so Gson can correctly deserialize the categories list.
        val type = object : TypeToken<List<Category>>() {}.type

        // Check if cached categories already exist inside local preference storage.
        val categoryListString: String? = preferenceStorage.getString2(AppKeys.categoryListKey)

        // If a cached copy exists, convert the JSON string back into a List<Category> and return it.
        if (categoryListString != null) {
            // Once the category key holds any value, this method returns from the cache and never
            // calls api.getCategories(). Nothing in this class clears or ages that entry.
            val categoryList = GsonInstrumentation.fromJson<List<Category>>(gson, categoryListString, type)
            // On this path successHandler runs before fetchCategories returns, not later.
            successHandler.invoke(categoryList)
            return
        }

        // If no cached data is found, make a fresh API request to fetch category data from the server.
        val call = api.getCategories()

        // Define a callback that handles the successful API response.
        val innerHandler = { response: List<Category> ->
            // On success, save the new category data to persistent storage for future use.
            preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, response)

            // Pass the retrieved category list back to the caller.
            successHandler.invoke(response)
        }

        // Execute the API request using a reusable ApiCallExecutor utility.
        // Inner handler processes success, failureHandler processes error cases.
        ApiCallExecutor.execute(call, innerHandler, failureHandler)
    }

    /**
     * Fetches a list of promotions for a specific category.
     *
     * Responsibilities:
     * - Use the provided category ID to request promotions from the API.
     * - If no category ID is provided, fall back to fetching promotions
     *   of the recommended category.
     * - Pass the promotions list (or failure) back to the caller via callbacks.
     *
     * @param categoryId The ID of the category for which promotions should be retrieved.
     *                   If null, fallback logic is applied to determine default behavior.
     * @param successHandler Callback invoked when promotions are successfully fetched.
     * @param failureHandler Callback invoked when the API request fails.
     */
    fun fetchPromotions(
        categoryId: Int?,
        successHandler: (List<Promotion>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // --- 1. Primary API Call: Try fetching promotions based on the provided category ID ---
        // We only attempt this if the categoryId is NOT null.
        if (categoryId != null) {
            val call = api.getPromotions(categoryId)

            // Execute the API call. If the executor returns a non-null call,
            // the execution stops here and the handlers receive the result.
            if (ApiCallExecutor.execute(call, successHandler, failureHandler) != null) {
                // A non-null result from execute ends the method here. A null result falls through
                // to the recommended-category attempt, which is handed the same successHandler and
                // failureHandler.
                return
            }
        }

        // --- 2. Fallback Strategy 1: Get promotions from the recommended category ---
        // This block runs if: categoryId was null, OR the executor returned null.
        // We safely retrieve the ID of the recommended category.
        val recommendedCategoryId = getRecommendedCategoryId()

        // getRecommendedCategoryId reads only the cached categories. It is null when nothing is
        // cached or when no cached category has isRecommended == true.
        if (recommendedCategoryId != null) {
            val call = api.getPromotions(recommendedCategoryId)

            // Execute the call using the recommended ID as fallback.
            if (ApiCallExecutor.execute(call, successHandler, failureHandler) != null) {
                // Only a null from execute lets control reach the fetchCategories fallback. If
                // nothing was cached, that fallback goes to the network and stores the result, so
                // later calls to getRecommendedCategoryId can see it.
                return
            }
        }

        // --- 3. Fallback Strategy 2: If all else fails (e.g., recommendedCategoryId was null/failed) ---
        // Get the list of all categories and then find the recommended one.
        fetchCategories(
            successHandler = { categories ->
                // Find the category explicitly marked as recommended. Use safe call to get the ID.
                val finalRecommendedId = categories?.firstOrNull { it.isRecommended == true }?.id

                if (finalRecommendedId != null) {
                    // Execute the call using this newly found recommended ID.
                    // If successful, the execute method will handle the success or failure from here.
                    if (ApiCallExecutor.execute(api.getPromotions(finalRecommendedId), successHandler, failureHandler) != null) {
                        // This returns from the lambda only. Reaching failureHandler(null) below
                        // means no recommended category was found or execute gave null. The caller
                        // then receives null rather than an ErrorResponse.
                        return@fetchCategories // Call was successfully initiated and result will be handled
                    }
                }

                // If control reaches here, both the API call and the category search failed.
                // Propagate the failure state to the caller.
                failureHandler(null)
            },
            // Pass the failure directly to the ultimate failure handler if fetching categories fails.
            failureHandler = { errorResponse ->
                failureHandler(errorResponse)
            }
        )
    }

    /**
     * Retrieves the user's currently selected location.
     *
     * Responsibilities:
     * - Try to get the location from local storage first.
     * - If found, return it immediately without calling the API.
     * - If not found, fetch the user's addresses from the API
     *   and select the most appropriate one.
     * - Save the selected location for future use.
     *
     * @param successHandler Callback invoked with the Location object
     *                       when a valid location is found.
     * @param failureHandler Callback invoked if no location is found
     *                       or the API request fails.
     */
    fun fetchCurrentLocation(
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // STEP 1: Check if the user already selected a location saved in local storage
        val selectedLocation = preferenceStorage.getPersistenceObject<Location>(AppKeys.selectedLocationKey, Location::class.java)

        // STEP 2: If found in local storage, return it immediately (no API call needed)
        if (selectedLocation != null) {
            // A stored selection is returned without checking the current address list.
            // api.getAddresses() is only called when this key holds nothing.
            successHandler.invoke(selectedLocation)
            return
        }

        // STEP 3: If no saved location, fetch all saved addresses from API
        val getAddressCall = api.getAddresses()

        // INNER HANDLER: Handles the actual success response from the API
        val innerHandler: (List<Location>?) -> Unit = { locationList ->

            // Select a valid location from the fetched list
            val location = locationList?.let { selectLocation(it) }

            // If a valid location was found:
            if (location != null) {
                // Save it to local storage for quick access in future sessions
                preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, location)

                // Pass it back to the caller
                successHandler.invoke(location)

            } else {
                // No valid location found - call failure handler with null
                failureHandler.invoke(null)
            }
        }

        // STEP 4: Execute the API call and pass success/failure handlers to the executor
        ApiCallExecutor.execute(getAddressCall, innerHandler, failureHandler)
    }

    /**
     * Returns the current delivery method selected by the user.
     *
     * - Reads the last saved delivery method from local storage.
     * - If nothing is stored, defaults to an empty value.
     *
     * @return Current saved DeliveryMethod.
     */
    fun getRegion(): DeliveryMethod {
        // Fetch the stored delivery method string from preferences (default empty).
        val regionString = preferenceStorage.getString2(AppKeys.deliveryMethodKey) ?: ""
        // Convert the stored string into the corresponding DeliveryMethod enum value.
        return DeliveryMethod.fromValue(regionString)
    }

    /**
     * Retrieves the last saved store from local storage.
     *
     * - If a store has been previously saved, returns it immediately
     *   without making an API call.
     * - If nothing is found, returns null to indicate that no store
     *   is currently saved.
     *
     * @return The last saved Store object, or null if not found.
     */
    fun getSavedStore(): Store? {
        // Attempt to get the saved store from preferences; returns null if not available.
        return preferenceStorage.getPersistenceObject<Store>(PreferenceKeys.getSavedStoreKey(), Store::class.java)
    }

    /**
     * Retrieves the last saved delivery or pickup location from storage.
     *
     * - If the user had previously selected an address or store location,
     *   it returns it immediately (no API call).
     * - If no saved location exists, returns null.
     *
     * @return The last saved Location object, or null if none is found.
     */
    fun getSavedLocation(): Location? {
        // Retrieve the saved location object from persistent preferences.
        val location = preferenceStorage.getPersistenceObject<Location>(PreferenceKeys.getSavedLocationKey(), Location::class.java)
        // This reads PreferenceKeys.getSavedLocationKey(), not the AppKeys selected-location key
        // read by fetchCurrentLocation. Within this class, only saveLocation writes both.
        return location // Return the location (or null if none exists).
    }

    /**
     * Checks whether the user has already seen the introduction flow.
     *
     * - Reads the stored flag from local storage.
     * - Returns true if the user has already completed the intro.
     * - Returns false if the flag was never set.
     *
     * @return True if the intro was previously seen; otherwise false.
     */
    fun hasSeenIntro(): Boolean {
        // Retrieve the stored boolean value from local preferences.
        // Default to false if the key does not exist.
        val introStatus = preferenceStorage.getBoolean2(PreferenceKeys.getIntroSeenKey(), false)
        // A missing key reads as false, so the intro counts as unseen until setIntroSeen(true)
        // stores the flag.
        return introStatus // Return true if intro has been seen, else false.
    }

    /**
     * Updates the temporary delivery or pickup location.
     *
     * - Marks the provided location as temporary.
     * - Stores it as both the saved location and the selected location.
     *
     * @param tempAddress The Location object chosen by the user.
     */
    fun saveLocation(tempAddress: Location) {
        // Save the current address under the saved-location key in local storage.
        // This allows the app to track the user's newly selected location.
        val locationKey = PreferenceKeys.getSavedLocationKey()
        // The flag is set on the caller's own object before it is stored, so the caller's instance
        // also reports isTemporary = true afterwards.
        tempAddress.isTemporary=true;
        preferenceStorage.setPersistenceObject(locationKey,tempAddress)
        // Writing the selected-location key as well makes fetchCurrentLocation return this address
        // without calling api.getAddresses().
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, tempAddress)
    }

    /**
     * Marks the introduction flow as seen or not.
     *
     * - Persists the flag locally.
     *
     * @param isSeen
     *  - true  -> user has finished the intro.
     *  - false -> user has not seen the intro yet.
     */
    fun setIntroSeen(isSeen: Boolean) {
        // Save the 'intro seen' status to local preference storage.
        preferenceStorage.putBoolean2(PreferenceKeys.getIntroSeenKey(), isSeen)
    }

    /**
     * Fetches store details based on the given latitude and longitude.
     *
     * @param lat Latitude of the user's current or selected location.
     * @param lng Longitude of the user's current or selected location.
     * @param successHandler Callback invoked when the request succeeds, returning a StoreDetail object.
     * @param failureHandler Callback invoked when the request fails, returning an ErrorResponse.
     */
    fun fetchStoreDetail(lat: Double, lng: Double,
                         successHandler: (StoreDetail) -> Unit,
                         failureHandler: (ErrorResponse) -> Unit) {

        // Make an API call to get store details using the latitude and longitude.
        val call = api.getStoreDetail(lat.toString(), lng.toString());

        // Handler to process the result of the successful API call.
        val innerHandler = {
            response: StoreDetail ->
            // Save the store details locally in persistent storage for future use.
            preferenceStorage.setPersistenceObject(AppKeys.storeDetailKey, response)
            successHandler.invoke(response)
        }

        // Use the common function `execute` to make the API call and handle results or failure.
        ApiCallExecutor.execute(call, innerHandler, failureHandler)
    }

    /**
     * Checks if the special theme is enabled in the current Pizza configuration.
     *
     * - Retrieves the latest PizzaConfig object from local storage.
     * - Reads the `enableSpecialTheme` flag from that config.
     * - Returns true if the special theme should be applied, otherwise false.
     *
     * @return true if the special theme feature is enabled; false otherwise.
     */
    fun isSpecialThemeEnabled(): Boolean {
        // Get the PizzaConfig object from local storage (may be null if not set).
        val pizzaConfig = preferenceStorage.getPizzaConfig()

        // Read the 'enableSpecialTheme' flag from the config.
        // If the config is null or flag is not set, default to false.
        return pizzaConfig?.enableSpecialTheme ?: false // Return true if the special theme is enabled
    }

    /**
     * Fetches location details from the API using the given latitude and longitude.
     *
     * Responsibilities:
     * - Send a network request to find the address/location
     *   corresponding to the given coordinates.
     * - Pass the retrieved Location object to the success handler if the API succeeds.
     * - Pass an ErrorResponse to the failure handler if the request fails.
     *
     * @param lat Latitude of the location.
     * @param lng Longitude of the location.
     * @param successHandler Callback invoked with the Location object if successful.
     * @param failureHandler Callback invoked with an ErrorResponse if the request fails.
     */
    fun fetchLocationByCoordinates(
        lat: Double,
        lng: Double,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {

        // Build the API call to find an address/location using latitude and longitude.
        val call = api.findAddress(lat.toString(), lng.toString())

        // Execute the network call:
        // - If successful, pass the returned Location object to successHandler.
        // - If it fails, pass the error to failureHandler.
        ApiCallExecutor.execute(call, successHandler, failureHandler);
    }

    // Finds the id of the pizza-type category among the stored categories.
    fun getPizzaCategoryId(): Int? {
        // This reads the cache only. It returns null when no categories are stored and never
        // triggers a network fetch.
        val categories = getCategories()
        // This matches by type against CategoryTypeNames.getPizzaType(), whereas
        // getPizzaCategoryName matches by isPizza. If the two disagree, the id and the name may
        // come from different categories.
        val pizzaCategory = categories?.find { it.type == CategoryTypeNames.getPizzaType() }
        return pizzaCategory?.id
    }

    // Finds the name of the pizza category among the stored categories.
    fun getPizzaCategoryName(): String? {
        val categories = getCategories()
        // This takes the first category in list order with isPizza set. getPizzaCategoryId uses a
        // different criterion.
        val pizzaCategory = categories?.find { it.isPizza }
        return pizzaCategory?.name
    }

    /**
     * Fetches banners from the API for the given category and type.
     *
     * Steps:
     * 1. Execute a Retrofit call to `api.getBanners(categoryId, type)`.
     * 2. If successful:
     *    - Pass the parsed list of `Banner` objects to `successHandler`.
     * 3. If it fails:
     *    - Pass an `ErrorResponse` to `failureHandler`.
     *
     * @param categoryId Category to fetch banners for, or null.
     * @param type Banner type to fetch, or null.
     * @param successHandler Callback that receives a list of [Banner] objects on success.
     * @param failureHandler Callback that receives an [ErrorResponse] if the API call fails.
     */
    fun fetchBanners(
        categoryId: Int?,
        type: String?,
        successHandler: (List<Banner?>?) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        // Start API call to fetch the banners from the server
        ApiCallExecutor.execute(api.getBanners(categoryId,type.orEmpty()), successHandler, failureHandler)
    }

    /**
     * Retrieves the total count of items currently in the shopping cart.
     *
     * Steps:
     * 1. Access the local cart instance.
     * 2. Retrieve the number of items using `getCartItemCount()`.
     * 3. Return this count to the caller.
     *
     * @return Int Total number of items in the cart.
     */
    fun getCartItemCount(): Int {

        // Get the number of items in the local cart.
        return cart.cartItemCount
    }

    /**
     * Retrieves the complete list of items currently added to the shopping cart.
     *
     * Steps:
     * 1. Access the local cart instance.
     * 2. Return the observable list of all cart items.
     *
     * @return Observable list of all cart items.
     */
    fun getCartItems(): MutableLiveData<ArrayList<Item>> {

        // Fetch the current list of cart items.
        return cart.cartItemList
    }

    /**
     * Returns the current user's name from the user manager.
     *
     * Steps:
     * 1. Use `userManager.name` to access the stored name.
     * 2. If a name is available, return it.
     * 3. If no name is available, return an empty string.
     *
     * @return String The current user's name, or an empty string if not available.
     */
    fun getUserName(): String {

        // Retrieve the user's name from the user manager.
        // Return empty string if name is null.
        return userManager.name ?: ""
    }

    /**
     * Retrieves the name of the currently recommended category.
     *
     * Steps:
     * 1. Retrieve the list of all available categories using `getCategories()`.
     * 2. Search for the category marked as `isRecommended == true`.
     * 3. Return its name if found, otherwise return null.
     *
     * @return String? The name of the recommended category, or null if not found.
     */
    fun getRecommendedCategoryName(): String? {
        // This reads the cache only. It returns null when nothing is stored or no category has
        // isRecommended == true; otherwise the first match in list order wins.
        val categories = getCategories()

        // Find the category marked as recommended
        val recommendedCategory = categories?.find { it.isRecommended == true }

        return recommendedCategory?.name // Safely return null if not found
    }

    /**
     * Retrieves the ID of the category marked as "recommended" from the stored categories.
     *
     * Steps:
     * 1. Call `getCategories()` to read all cached categories.
     * 2. Use Kotlin's `find()` to locate the category where `isRecommended == true`.
     * 3. Return its ID if found, otherwise return null.
     *
     * Used as a fallback when fetching promotions.
     *
     * @return Int? The ID of the recommended category, or null if none found.
     */
    private fun getRecommendedCategoryId(): Int? {
        // This reads the cache only and takes the first match in list order. A null here makes
        // fetchPromotions skip its second attempt and go straight to fetchCategories.
        val categories = getCategories()
        val recommendedCategory = categories?.find { it.isRecommended == true }
        return recommendedCategory?.id
    }

    /**
     * Fetches the promotions of category ID 1 from the API.
     *
     * Steps:
     * 1. Execute the Retrofit API call using CategoryID = 1.
     * 2. Pass the resulting list of promotions to the provided `successHandler`.
     * 3. If the API call fails, pass an `ErrorResponse` to the `failureHandler`.
     *
     * @param successHandler Callback invoked with a list of `Promotion` objects on success.
     * @param failureHandler Callback invoked with an `ErrorResponse` if the request fails.
     */
    fun fetchDefaultPromotions(
        successHandler: (List<Promotion>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {

        // Perform a Retrofit API call to fetch promotions (CategoryID = 1)
        ApiCallExecutor.execute(api.getPromotions(1), successHandler, failureHandler)
    }

    /**
     * Checks whether the category ID 50 is missing from the stored categories.
     *
     * Steps:
     * 1. Call `getCategories()` to read all cached categories.
     * 2. Iterate through the list to check if any category has an ID equal to 50.
     * 3. Return the result as a Boolean:
     *    - `true`  -> if there are no stored categories or category ID 50 **does not exist**.
     *    - `false` -> if category ID 50 **exists**.
     *
     * @return `true` if category with ID 50 is missing, `false` if it's found.
     */
    fun lacksCategoryId50(): Boolean {
        // With no cached categories the answer is true, the opposite default from hasCategoryId1.
        val categories = getCategories() ?: return true
        // none is true on an empty list, so an empty cached list also counts as lacking id 50.
        return categories.none { it.id == 50 }
    }

    /**
     * Checks whether the category with ID 1 exists in the user's stored categories.
     *
     * Steps:
     * 1. Fetch all available categories using `getCategories()`.
     * 2. Safely handle a null list by returning `false`.
     * 3. Use `.any { it.id == 1 }` to check if category ID 1 is present.
     *
     * @return `true` if category ID 1 exists, `false` otherwise.
     */
    fun hasCategoryId1(): Boolean {
        // With no cached categories, or an empty cached list, this returns false.
        return getCategories()?.any { it.id == 1 } ?: false
    }
}
