/*
 * Holds the string keys the app uses for passed values and stored preferences, behind read-only
 * getters. The outer object covers values such as delivery method, location, store and checkout
 * state. PreferenceKeys holds preference keys, several of which are reachable under more than one
 * getter or function that all return the same string.
 */
package io

object AppKeys {

    val deliveryMethodKey: String
        get() = DELIVERY_METHOD_KEY

    val selectedLocationKey: String
        get() = SELECTED_LOCATION_KEY

    val checkoutPendingKey: String
        get() = CHECKOUT_PENDING_KEY

    val storeDetailKey: String
        get() = STORE_DETAIL_KEY

    val categoryListKey: String
        get() = CATEGORY_LIST_KEY

    /**
     * These values are created the first time AppKeys is used, and the getters above return them
     * unchanged.
     */
    private val DELIVERY_METHOD_KEY = "delivery_method"
    private val SELECTED_LOCATION_KEY = "selected_location"
    private val CATEGORY_LIST_KEY = "category_list"
    private val STORE_DETAIL_KEY = "store_detail"
    private val CHECKOUT_PENDING_KEY = "checkout_pending_process"

    object PreferenceKeys {

        val firstTimeKey: String
            get() = FIRST_TIME_KEY

        val userPrefKey: String
            get() = PREFS_KEY

        val userObjectKey: String
            get() = USER_OBJECT_KEY

        val accessTokenKey: String
            get() = ACCESS_TOKEN_KEY

        val remoteConfigKey: String
            get() = REMOTE_CONFIG_KEY

        val memberCardKey: String
            get() = MEMBER_CARD_KEY

        val memberCardsKey: String
            get() = MEMBER_CARDS_KEY

        val memberCardDetailKey: String
            get() = MEMBER_CARD_DETAIL_KEY

        private val FIRST_TIME_KEY = "is_first_time"
        private val PREFS_KEY = "user_pref"
        private val USER_OBJECT_KEY = "user_object"
        private val ACCESS_TOKEN_KEY = "access_token"
        private val MEMBER_CARD_KEY = "member_card"
        private val MEMBER_CARD_DETAIL_KEY = "member_card_detail"
        private val MEMBER_CARDS_KEY = "member_cards"
        /**
         * Neither of these two values has a getter in this object.
         */
        private val LOYALTY_TOKEN_KEY = "loyalty_token"
        private val FCM_TOKEN_KEY = "fcm_token"
        private val REMOTE_CONFIG_KEY = "firebase_remote_config"

        // Keys of the app's preference storage, each under every name that its callers use.
        private const val SELECTED_STORE_KEY = "selected_store"
        private const val TEMP_LOCATION_KEY = "temp_location"
        private const val ONBOARDING_COMPLETED_KEY = "onboarding_completed"
        private const val PIZZA_CONFIG_KEY = "pizza_config"
        private const val STORE_ID_KEY = "store_id"
        private const val AUTH_TOKEN_KEY = "auth_token"

        /**
         * Resolves to the outer object's private value, so AppKeys.selectedLocationKey and
         * PreferenceKeys.selectedLocationKey both return "selected_location".
         */
        val selectedLocationKey: String get() = SELECTED_LOCATION_KEY
        /**
         * Five names here return the same store key; changing SELECTED_STORE_KEY changes all of
         * them, and values saved under the old string would no longer be found.
         */
        val storeKey: String get() = SELECTED_STORE_KEY
        fun storeKey(): String = SELECTED_STORE_KEY
        val selectedStoreKey: String get() = SELECTED_STORE_KEY
        val pickUpStoreKey: String get() = SELECTED_STORE_KEY
        fun getSavedStoreKey(): String = SELECTED_STORE_KEY
        /**
         * tempLocationKey, tempAddressKey and getSavedLocationKey all read and write the same
         * entry.
         */
        val tempLocationKey: String get() = TEMP_LOCATION_KEY
        val tempAddressKey: String get() = TEMP_LOCATION_KEY
        fun getSavedLocationKey(): String = TEMP_LOCATION_KEY
        val storeIdKey: String get() = STORE_ID_KEY
        fun storedStoreIdKey(): String = STORE_ID_KEY
        fun pizzaConfigKey(): String = PIZZA_CONFIG_KEY
        fun getPizzaConfigKey(): String = PIZZA_CONFIG_KEY
        val onBoardingCompletedKey: String get() = ONBOARDING_COMPLETED_KEY
        /**
         * Despite its name this returns the onboarding key, while firstTimeKey() and the
         * firstTimeKey property both return "is_first_time".
         */
        fun getIsFirstRunKey(): String = ONBOARDING_COMPLETED_KEY
        fun firstTimeKey(): String = FIRST_TIME_KEY
        /**
         * firstRun and getIntroSeenKey are two more separate strings, unrelated to either
         * first-time key above.
         */
        val firstRun: String get() = "location_guideline_shown"
        fun getIntroSeenKey(): String = "intro_seen"
        /**
         * tokenKey and authTokenKey share "auth_token", which differs from accessTokenKey's
         * "access_token".
         */
        val tokenKey: String get() = AUTH_TOKEN_KEY
        val authTokenKey: String get() = AUTH_TOKEN_KEY
        /**
         * Each login-state flag below is a separate key, so setting one does not change the
         * others.
         */
        val userLoggedInKey: String get() = "user_logged_in"
        val loginFlagKey: String get() = "login_flag"
        val sessionFlagKey: String get() = "session_flag"
        val signedInKey: String get() = "signed_in"
        val loggedOutKey: String get() = "logged_out"
        val resetFlagKey: String get() = "reset_flag"
        val userAddressKey: String get() = "user_address"
        val userNameKey: String get() = "user_name"
        val userPhoneKey: String get() = "user_phone"
        val languageKey: String get() = "language"
        val popUpShownKey: String get() = "pop_up_shown"
        val notificationsKey: String get() = "notifications"
        fun cartItemsKey(): String = "cart_items"
        val cartCouponKey: String get() = "cart_coupon"
        val couponAppliedKey: String get() = "coupon_applied"
        val pizzaListKey: String get() = "pizza_list"
        val pizzasKey: String get() = "pizzas"
        val ingredientListKey: String get() = "ingredient_list"
        val ingredientsKey: String get() = "ingredients"
        val sauceListKey: String get() = "sauce_list"
        val saucesKey: String get() = "sauces"
        val sauceTypeKey: String get() = "sauce_type"
        val dipSaucesKey: String get() = "dip_sauces"
        val dipperRequiredKey: String get() = "dipper_required"
        val dateTimeKey: String get() = "date_time"
        fun trackingFlagKey(): String = "tracking_flag"
        fun bExpandedKey(): String = "b_expanded"
        fun rbCreditCard(): String = "rb_credit_card"
        /**
         * Differs from userPrefKey, which returns "user_pref".
         */
        fun preferencesName(): String = "cart_preferences"
    }
}
