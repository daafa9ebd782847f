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
    }
}
