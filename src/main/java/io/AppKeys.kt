package io

/**
 * Key strings stay private and are exposed only through read-only getters.
 */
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
     * The getters read these at call time, after the object is initialised, so declaring them
     * after the getters is fine.
     */
    private val DELIVERY_METHOD_KEY = "delivery_method"
    private val SELECTED_LOCATION_KEY = "selected_location"
    private val CATEGORY_LIST_KEY = "category_list"
    private val STORE_DETAIL_KEY = "store_detail"
    private val CHECKOUT_PENDING_KEY = "checkout_pending_process"

    object PreferenceKeys {

        /**
         * Getters have no backing field and return the private constant on every call.
         */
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

        val authTokenKey: String
            get() = AUTH_TOKEN_KEY

        val bExpandedKey: String
            get() = B_EXPANDED_KEY

        val cartCouponKey: String
            get() = CART_COUPON_KEY

        val cartItemsKey: String
            get() = CART_ITEMS_KEY

        val couponAppliedKey: String
            get() = COUPON_APPLIED_KEY

        val dateTimeKey: String
            get() = DATE_TIME_KEY

        val dipSaucesKey: String
            get() = DIP_SAUCES_KEY

        val dipperRequiredKey: String
            get() = DIPPER_REQUIRED_KEY

        val firstRun: String
            get() = FIRST_RUN_KEY

        /**
         * The onboarding flag is the one the splash reads as its first-run check.
         */
        val isFirstRunKey: String
            get() = ONBOARDING_COMPLETED_KEY

        val onBoardingCompletedKey: String
            get() = ONBOARDING_COMPLETED_KEY

        val introSeenKey: String
            get() = INTRO_SEEN_KEY

        val ingredientListKey: String
            get() = INGREDIENT_LIST_KEY

        val ingredientsKey: String
            get() = INGREDIENTS_KEY

        val languageKey: String
            get() = LANGUAGE_KEY

        val loggedOutKey: String
            get() = LOGGED_OUT_KEY

        val loginFlagKey: String
            get() = LOGIN_FLAG_KEY

        val notificationsKey: String
            get() = NOTIFICATIONS_KEY

        val pizzaConfigKey: String
            get() = PIZZA_CONFIG_KEY

        val pizzasKey: String
            get() = PIZZAS_KEY

        val pizzaListKey: String
            get() = PIZZA_LIST_KEY

        val popUpShownKey: String
            get() = POP_UP_SHOWN_KEY

        val preferencesName: String
            get() = PREFERENCES_NAME

        val rbCreditCard: String
            get() = RB_CREDIT_CARD_KEY

        val resetFlagKey: String
            get() = RESET_FLAG_KEY

        val sauceListKey: String
            get() = SAUCE_LIST_KEY

        val sauceTypeKey: String
            get() = SAUCE_TYPE_KEY

        val saucesKey: String
            get() = SAUCES_KEY

        /**
         * The saved location is the temporary one, under each of these names.
         */
        val savedLocationKey: String
            get() = TEMP_LOCATION_KEY

        val selectedLocationKey: String
            get() = PREF_SELECTED_LOCATION_KEY

        /**
         * The selected pick-up store is one stored value under each of these names.
         */
        val storeKey: String
            get() = STORE_KEY

        val selectedStoreKey: String
            get() = STORE_KEY

        val savedStoreKey: String
            get() = STORE_KEY

        val pickUpStoreKey: String
            get() = STORE_KEY

        val storeIdKey: String
            get() = STORE_ID_KEY

        val storedStoreIdKey: String
            get() = STORE_ID_KEY

        val sessionFlagKey: String
            get() = SESSION_FLAG_KEY

        val signedInKey: String
            get() = SIGNED_IN_KEY

        val tempLocationKey: String
            get() = TEMP_LOCATION_KEY

        val tempAddressKey: String
            get() = TEMP_LOCATION_KEY

        val tokenKey: String
            get() = TOKEN_KEY

        val trackingFlagKey: String
            get() = TRACKING_FLAG_KEY

        val userAddressKey: String
            get() = USER_ADDRESS_KEY

        val userLoggedInKey: String
            get() = USER_LOGGED_IN_KEY

        val userNameKey: String
            get() = USER_NAME_KEY

        val userPhoneKey: String
            get() = USER_PHONE_KEY

        /**
         * Renaming these constants leaves keys unchanged; editing the strings changes the key that
         * is read and written.
         */
        private val FIRST_TIME_KEY = "is_first_time"
        private val PREFS_KEY = "user_pref"
        private val USER_OBJECT_KEY = "user_object"
        private val ACCESS_TOKEN_KEY = "access_token"
        private val MEMBER_CARD_KEY = "member_card"
        private val MEMBER_CARD_DETAIL_KEY = "member_card_detail"
        private val MEMBER_CARDS_KEY = "member_cards"
        private val LOYALTY_TOKEN_KEY = "loyalty_token"
        private val FCM_TOKEN_KEY = "fcm_token"
        private val REMOTE_CONFIG_KEY = "firebase_remote_config"
        private val AUTH_TOKEN_KEY = "auth_token"
        private val B_EXPANDED_KEY = "b_expanded"
        private val CART_COUPON_KEY = "cart_coupon"
        private val CART_ITEMS_KEY = "cart_items"
        private val COUPON_APPLIED_KEY = "coupon_applied"
        private val DATE_TIME_KEY = "date_time"
        private val DIP_SAUCES_KEY = "dip_sauces"
        private val DIPPER_REQUIRED_KEY = "dipper_required"
        private val FIRST_RUN_KEY = "first_run"
        private val ONBOARDING_COMPLETED_KEY = "onboarding_completed"
        private val INTRO_SEEN_KEY = "intro_seen"
        private val INGREDIENT_LIST_KEY = "ingredient_list"
        private val INGREDIENTS_KEY = "ingredients"
        private val LANGUAGE_KEY = "language"
        private val LOGGED_OUT_KEY = "logged_out"
        private val LOGIN_FLAG_KEY = "login_flag"
        private val NOTIFICATIONS_KEY = "notifications"
        private val PIZZA_CONFIG_KEY = "pizza_config"
        private val PIZZAS_KEY = "pizzas"
        private val PIZZA_LIST_KEY = "pizza_list"
        private val POP_UP_SHOWN_KEY = "pop_up_shown"
        private val PREFERENCES_NAME = "cart_preferences"
        private val RB_CREDIT_CARD_KEY = "rb_credit_card"
        private val RESET_FLAG_KEY = "reset_flag"
        private val SAUCE_LIST_KEY = "sauce_list"
        private val SAUCE_TYPE_KEY = "sauce_type"
        private val SAUCES_KEY = "sauces"
        private val PREF_SELECTED_LOCATION_KEY = "pref_selected_location"
        private val STORE_KEY = "selected_store"
        private val STORE_ID_KEY = "store_id"
        private val SESSION_FLAG_KEY = "session_flag"
        private val SIGNED_IN_KEY = "signed_in"
        private val TEMP_LOCATION_KEY = "temp_location"
        private val TOKEN_KEY = "token"
        private val TRACKING_FLAG_KEY = "tracking_flag"
        private val USER_ADDRESS_KEY = "user_address"
        private val USER_LOGGED_IN_KEY = "user_logged_in"
        private val USER_NAME_KEY = "user_name"
        private val USER_PHONE_KEY = "user_phone"
    }
}
