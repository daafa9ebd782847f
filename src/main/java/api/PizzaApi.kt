/*
 * Declares for Retrofit the backend calls of the app: sign-in and tokens, user profile, addresses,
 * menus and promotions, stores, cart and checkout, saved cards, orders, tracking, and the loyalty
 * card, point, coupon and privilege services. Paths are relative, so they resolve against the base
 * URL of the Retrofit instance that builds this interface. Call methods return a request the
 * caller must execute or enqueue. Suspend methods run when awaited and throw on a non-2xx status
 * unless they return Response. Some paths are shared by methods that differ only in parameters or
 * in the type the body is parsed into.
 */
package api

import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.Breakfast
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.common.entity.PizzaAndProduct
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.SwapPizzaResult
import com.lanlenia.android.common.entity.SwapProductResult
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.membercard.BuyMemberCardRequest
import com.lanlenia.android.common.entity.membercard.BuyMemberCardResponse
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.coupons.entity.ExclusiveItem
import com.lanlenia.android.creditcard.entity.AddCreditCardRequest
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.District
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.Province
import com.lanlenia.android.delivery.entity.Subdistrict
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail

import app.clubcard.LinkMemberCardRequest
import app.clubcard.LinkMemberCardResponse
import app.clubcard.MemberCardList
import app.clubcard.MemberCardQrCode
import app.clubcard.MemberCardTransactionResponse
import app.clubcard.RenewClubCardRequest
import app.clubcard.RenewClubCardResponse

import app.coupon3.CouponDetails
import app.coupon3.CouponList
import app.coupon3.EarnPointQrCode
import app.coupon3.PrivilegeDetails
import app.coupon3.PrivilegeList
import app.coupon3.RedeemPrivilegeRequest
import app.coupon3.RedeemPrivilegeResponse
import app.coupon3.UseCouponRequest
import app.coupon3.UseCouponResponse

import transactionhistory.PointHistoryResponse

import model.ProductList

import kotlin.Unit as RawBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * RawBody is kotlin.Unit imported under another name, so methods typed with it discard the
 * response body. Void-typed calls also give no body; the caller reads only success or failure from
 * the status.
 */
interface PizzaApi {
    /**
     * Shares the token endpoint with loginWithProvider, and the two differ only in their form
     * fields. Because grant_type comes from the caller, it must be the value the server expects
     * alongside username and password fields.
     */
    @FormUrlEncoded
    @POST("m2/oauth/token")
    fun loginWithPassword(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<AccessToken>

    /**
     * Uses the same token endpoint as loginWithPassword, but identifies the user by a provider
     * name plus a token and token secret instead of username and password.
     */
    @FormUrlEncoded
    @POST("m2/oauth/token")
    fun loginWithProvider(
        @Field("grant_type") grantType: String,
        @Field("provider") provider: String,
        @Field("token") token: String,
        @Field("token_secret") tokenSecret: String
    ): Call<AccessToken>

    /**
     * Its only form field is _method, which defaults to DELETE, so callers normally pass nothing
     * and the request still goes out as a POST.
     */
    @FormUrlEncoded
    @POST("m1/oauth/revoke")
    fun signOut(@Field("_method") method: String = "DELETE"): Call<RawBody>

    /**
     * Takes no argument, so whatever identifies the session to refresh travels outside these
     * parameters.
     */
    @GET("m1/oauth/refresh")
    fun refreshToken(): Call<AccessToken>

    /**
     * Coordinates go as strings, so the caller controls their formatting and precision. The query
     * keys here are lat and lng, unlike findAddress, which uses long.
     */
    @GET("m2/store-detail")
    fun getStoreDetail(
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Call<StoreDetail>

    @GET("m1/ingredients")
    fun getIngredients(): Call<List<Ingredient>>

    @GET("m1/provinces")
    fun getProvinces(): Call<List<Province>>

    /**
     * The province id fills a path segment, which Retrofit URL-encodes, and the reply is that
     * province's list of districts.
     */
    @GET("m1/provinces/{province_id}/districts")
    fun getDistricts(@Path("province_id") provinceId: String): Call<List<District>>

    /**
     * Both ids are path segments, so a district id must be sent together with the province it sits
     * under.
     */
    @GET("m1/provinces/{province_id}/districts/{district_id}/subdistricts")
    fun getSubdistricts(
        @Path("province_id") provinceId: String,
        @Path("district_id") districtId: String
    ): Call<List<Subdistrict>>

    @GET("m1/addresses")
    fun getAddresses(): Call<List<Location>>

    @POST("m1/addresses")
    fun createAddress(@Body address: CreateAddressRequest): Call<Location>

    /**
     * Updates with a plain POST that carries a JSON body and no _method field. deleteAddress posts
     * to the same path as a form with _method set to DELETE.
     */
    @POST("m1/addresses/{id}")
    fun updateAddress(
        @Path("id") id: String,
        @Body address: UpdateAddressRequest
    ): Call<Location>

    /**
     * With _method defaulting to DELETE, this form POST removes the address, and the Void result
     * leaves only the status to check.
     */
    @FormUrlEncoded
    @POST("m1/addresses/{id}")
    fun deleteAddress(
        @Path("id") id: String,
        @Field("_method") method: String = "DELETE"
    ): Call<Void>

    /**
     * Returns no body, so the outcome of validation is read only from the response status of the
     * executed Call.
     */
    @FormUrlEncoded
    @POST("m1/validate_email")
    fun validateEmail(@Field("email") email: String): Call<Void>

    /**
     * Form POST whose _method defaults to PUT. The server answers with the updated User.
     */
    @FormUrlEncoded
    @POST("m1/facebook_connect")
    fun connectToFacebook(
        @Field("facebook_uid") facebookId: String,
        @Field("_method") method: String = "PUT"
    ): Call<User>

    @FormUrlEncoded
    @POST("m2/language_settings")
    fun updateLanguage(@Field("language") language: String): Call<User>

    /**
     * The caller's lng value is sent under the query key long. The answer is parsed as a single
     * Location, not a list.
     */
    @GET("m1/addresses/find")
    fun findAddress(
        @Query("lat") lat: String,
        @Query("long") lng: String
    ): Call<Location>

    /**
     * Serialises the whole User as the JSON body. The reply is parsed as an AccessToken rather
     * than the created user, so the caller gets a token straight from registration.
     */
    @POST("m2/users")
    fun registerUser(@Body user: User): Call<AccessToken>

    /**
     * getPizzas, getPizzasByFilter, getProductPromotion, getPromotions and getProducts all GET
     * m1/products/{id}. The response shape depends on the id, so the caller must choose the method
     * whose return type matches what that id yields.
     */
    @GET("m1/products/{id}")
    fun getPizzas(@Path("id") filterId: Int): Call<List<Pizza>>

    /**
     * Adds the filter query to the getPizzas request, passing the torveTia string through as
     * given.
     */
    @GET("m1/products/{id}")
    fun getPizzasByFilter(
        @Path("id") filterId: Int,
        @Query("filter") torveTia: String
    ): Call<List<Pizza>>

    @GET("m1/products/{id}")
    fun getProductPromotion(@Path("id") promotionId: Int): Call<PromotionAndProduct>

    @GET("m1/products/{categoryId}")
    fun getPromotions(@Path("categoryId") categoryId: Int): Call<List<Promotion>>

    /**
     * Suspend form of the products lookup that parses the body as a ProductList and throws on an
     * HTTP error instead of returning a Call.
     */
    @GET("m1/products/{categoryId}")
    suspend fun getProducts(@Path("categoryId") categoryId: Int): ProductList

    /**
     * Retrofit sends the Boolean query as the text true or false.
     */
    @GET("m1/pizza_filters")
    suspend fun getPizzaFilters(@Query("only_pzotm") onlyPizzaOfTheMonth: Boolean): List<TorveTia>

    @GET("m1/categories")
    fun getCategories(): Call<List<Category>>

    /**
     * Makes the same request as getCategories, exposed as a suspend call for coroutine callers.
     */
    @GET("m1/categories")
    suspend fun fetchCategories(): List<Category>

    @GET("m1/newyorker")
    fun getNewYorker(): Call<PizzaAndProduct>

    @GET("m1/other")
    fun getOtherPromotions(): Call<PromotionAndProduct>

    @GET("m1/team_chicken")
    fun getTeamChicken(): Call<PromotionAndProduct>

    @GET("m1/dessert-and-drink")
    fun getDessertAndDrink(): Call<PromotionAndProduct>

    @GET("m1/card_list")
    fun getMemberCards(): Call<List<MemberCard>>

    @FormUrlEncoded
    @POST("m1/card_details")
    fun getCardDetails(@Field("card_number") cardNumber: String): Call<MemberCardDetail>

    /**
     * Uses its own halfpizza path but the same id-plus-filter pattern as getPizzasByFilter,
     * parsing the reply into PizzaHnH items.
     */
    @GET("m1/halfpizza/{id}")
    fun getHalfPizzas(
        @Path("id") filterId: Int,
        @Query("filter") torveTia: String
    ): Call<List<PizzaHnH>>

    /**
     * The condition field defaults to a fixed code, so callers pass a value only to ask for a
     * different condition.
     */
    @FormUrlEncoded
    @POST("m1/qr_condition")
    fun getTermAnCondition(@Field("condition") condition: String = "RE"): Call<TermCondition>

    /**
     * Both card number and type are required form fields, and the reply is parsed as a single
     * Coupon.
     */
    @FormUrlEncoded
    @POST("m2/get_qr")
    fun getCouponQr(
        @Field("card_number") cardNumber: String,
        @Field("type") type: String
    ): Call<Coupon>

    @GET("v1/configs")
    fun getConfigs(): Call<PizzaConfig>

    @GET("m1/sauces")
    fun getSauces(): Call<List<Sauce>>

    @GET("m1/dipsauces")
    fun getDipSauces(): Call<List<Sauce>>

    /**
     * Shares its path with getSwapProductOptions. The same promotion and group ids parse as
     * SwapPizzaResult here and as SwapProductResult there, so the caller must choose the method
     * that matches what the group holds.
     */
    @GET("m1/promotions/{promotion_id}/selections/{id}")
    fun getSwapPizzaOptions(
        @Path("promotion_id") promotionId: Int,
        @Path("id") group: Int
    ): Call<SwapPizzaResult>

    @GET("m1/promotions/{promotion_id}/selections/{id}")
    fun getSwapProductOptions(
        @Path("promotion_id") promotionId: Int,
        @Path("id") group: Int
    ): Call<SwapProductResult>

    @FormUrlEncoded
    @POST("m1/forgot_password")
    fun forgotPassword(@Field("email") email: String): Call<RawBody>

    /**
     * POSTs JSON to m2/my_user, the same request as updateUserProfile but returned as a Call
     * rather than run as a suspend function.
     */
    @POST("m2/my_user")
    fun updateUser(@Body user: UpdateUserRequest): Call<User>

    /**
     * getStores, getRestrictedStores and fetchRestrictedStores share m1/store-service. Only the
     * store_type query differs, and getStores sends none.
     */
    @GET("m1/store-service")
    fun getStores(): Call<List<Store>>

    /**
     * The default store_type is one comma-separated string, sent as a single query value rather
     * than as repeated keys.
     */
    @GET("m1/store-service")
    fun getRestrictedStores(@Query("store_type") storeType: String = "RBD,DLC,DWS,FSR"): Call<List<Store>>

    /**
     * Suspend form with no default, so the caller must supply the store_type list itself.
     */
    @GET("m1/store-service")
    suspend fun fetchRestrictedStores(@Query("store_type") storeType: String): List<Store>

    @GET("m1/stores/{id}")
    fun getStore(@Path("id") id: Int): Call<Store>

    /**
     * Sends the local cart as JSON and parses the reply into the same SyncCart type.
     */
    @POST("m1/carts")
    fun syncCart(@Body cart: SyncCart): Call<SyncCart>

    /**
     * Because this is a suspend function, a non-2xx checkout raises an HttpException in the caller
     * rather than returning an error response.
     */
    @POST("m1/check_outs")
    suspend fun checkout(@Body checkout: Checkout): Order

    /**
     * getDefaultCard and fetchDefaultCard hit the same endpoint. The caller picks one according to
     * whether it uses Call callbacks or coroutines.
     */
    @GET("m1/cards/default")
    fun getDefaultCard(): Call<CreditCard>

    @GET("m1/cards/default")
    suspend fun fetchDefaultCard(): CreditCard

    @GET("m1/cards")
    suspend fun getCards(): List<CreditCard>

    @POST("m1/cards")
    fun addCreditCard(@Body request: AddCreditCardRequest): Call<CreditCard>

    @GET("m2/my_user")
    suspend fun getUser(): User

    @POST("m2/my_user")
    suspend fun updateUserProfile(@Body user: UpdateUserRequest): User

    /**
     * Unlike deleteAddress, the card id goes in a form field rather than the path, and the POST
     * targets m1/cards itself. Response<RawBody> lets the caller check the status without an
     * exception on HTTP errors.
     */
    @FormUrlEncoded
    @POST("m1/cards")
    suspend fun deleteCreditCard(
        @Field("id") id: String,
        @Field("_method") method: String = "DELETE"
    ): Response<RawBody>

    /**
     * Returns Response, so a failure shows up as a status code rather than a thrown exception. The
     * card id is a string path segment.
     */
    @POST("m1/cards/{id}/make_default")
    suspend fun setDefaultCard(@Path("id") id: String): Response<RawBody>

    /**
     * Call-based counterpart of getUser on the same m2/my_user GET.
     */
    @GET("m2/my_user")
    fun getUserInfo(): Call<User>
    @GET("m1/orders")
    fun getOrders(): Call<List<Order>>

    @GET("m1/recent_orders")
    fun getRecentOrders(): Call<List<RecentOrder>>

    /**
     * Both values are path segments. Retrofit rejects a null path value, so storeId, although
     * typed Int?, must be non-null when the call is built.
     */
    @GET("m1/banners/{store_id}/{dining_option}")
    fun getBanners(
        @Path("store_id") storeId: Int?,
        @Path("dining_option") diningOption: String
    ): Call<List<Banner>>

    /**
     * Follows the same store and dining option path pattern as getBanners, with the same non-null
     * requirement on storeId, as a suspend call returning one Popup.
     */
    @GET("m1/popup/{store_id}/{dining_option}")
    suspend fun getPopup(
        @Path("store_id") storeId: Int?,
        @Path("dining_option") diningOption: String
    ): Popup

    /**
     * Posts one invoice as JSON and parses the reply as a list of invoice details.
     */
    @POST("m1/tax_invoice_details")
    fun createTaxInvoice(@Body invoice: TaxInvoice): Call<List<TaxInvoice>>

    /** Deletes as the other m1 calls do: the same path and verb, marked by the _method field. */
    @FormUrlEncoded
    @POST("m1/tax_invoice_details")
    fun deleteTaxInvoice(@Field("id") id: Int, @Field("_method") method: String = "DELETE"): Call<List<TaxInvoice>>

    /**
     * Suspend GET on the same path that lists the saved invoice details.
     */
    @GET("m1/tax_invoice_details")
    suspend fun getTaxInvoiceDetails(): List<TaxInvoice>

    /**
     * Driver tracking here and the status call below take the same order id, but they sit under
     * the m2 and v3 path prefixes respectively.
     */
    @GET("m2/tracker/{id}")
    fun getOrderDriver(@Path("id") orderId: Int): Call<OrderDriver>

    @GET("v3/tracker/{order_id}/status")
    fun getOrderStatus(@Path("order_id") orderId: Int): Call<CheckoutPendingStatus>

    /**
     * Registers the FCM token for a device id. removeDevice sends only the device_id field.
     */
    @FormUrlEncoded
    @POST("m1/user/add_device")
    suspend fun addDevice(
        @Field("fcm_token") fcmToken: String,
        @Field("device_id") deviceId: String
    ): Response<RawBody>

    @FormUrlEncoded
    @POST("m1/user/remove_device")
    suspend fun removeDevice(@Field("device_id") deviceId: String): Response<RawBody>

    /**
     * The cart id is a string path segment, and the reply is parsed as a list of products.
     */
    @GET("m1/up_sell_items/{cart_id}")
    fun getUpSellItems(@Path("cart_id") cartId: String): Call<List<Product>>

    /**
     * Retrofit URL-encodes the query text, and the results are parsed as a list of GPlace.
     */
    @GET("v1/google/place/autocomplete")
    fun searchPlaces(@Query("query") query: String): Call<List<GPlace>>

    // Member Card APIs

    @GET("v1/loyalty/card/list")
    suspend fun getLoyaltyCards(): MemberCardList

    /**
     * The loyalty calls under v1 take JSON bodies, and suspend calls like this one throw on
     * non-2xx statuses.
     */
    @POST("v1/loyalty/card/link")
    suspend fun linkLoyaltyCard(@Body request: LinkMemberCardRequest): LinkMemberCardResponse

    @GET("v1/loyalty/card/qrcode/{cardNumber}")
    suspend fun getCardQrCode(@Path("cardNumber") cardNumber: String): MemberCardQrCode

    @POST("v1/clubcard/new")
    suspend fun buyMemberCard(@Body request: BuyMemberCardRequest): BuyMemberCardResponse

    @POST("v1/clubcard/renew")
    suspend fun renewMemberCard(@Body request: RenewClubCardRequest): RenewClubCardResponse

    @GET("v1/clubcard/transaction/{transactionId}")
    suspend fun getTransactionDetail(@Path("transactionId") transactionId: String): MemberCardTransactionResponse

    /**
     * The only method that uses a real HTTP DELETE. Response<RawBody> exposes the status without a
     * body.
     */
    @DELETE("v1/loyalty/card/delete/{cardNumber}")
    suspend fun deleteLoyaltyCard(@Path("cardNumber") cardNumber: String): Response<RawBody>

    // Point APIs

    @GET("v1/loyalty/profile")
    suspend fun getLoyaltyProfile(@Query("customerId") customerId: String): LoyaltyResult

    /**
     * getLoyaltyProfile and getPointExpiry both parse into LoyaltyResult and are keyed by the same
     * customerId query.
     */
    @GET("v1/loyalty/point/expiry")
    suspend fun getPointExpiry(@Query("customerId") customerId: String): LoyaltyResult

    /**
     * Paging is driven by page and limit query values that the caller supplies on every call.
     */
    @GET("v1/loyalty/point/history")
    suspend fun getPointHistory(
        @Query("customerId") customerId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): PointHistoryResponse

    @GET("v1/loyalty/point/qrcode")
    suspend fun getPointQrCode(@Query("customerId") customerId: String): EarnPointQrCode

    // Coupon APIs

    @GET("v1/loyalty/coupon/detail/{shopCartID}")
    suspend fun getCouponDetail(
        @Path("shopCartID") shopCartId: Int,
        @Query("customerId") customerId: String
    ): CouponDetails

    /**
     * usageType and justUsed are nullable. Retrofit leaves a null query parameter out of the URL,
     * so passing null drops that filter entirely.
     */
    @GET("v1/loyalty/coupon/list")
    suspend fun getCouponList(
        @Query("customerId") customerId: String,
        @Query("couponType") couponType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Query("usageType") usageType: String?,
        @Query("justUsed") justUsed: Int?
    ): CouponList

    /**
     * The customer id goes in the path here, while the read calls send it as a query.
     */
    @POST("v1/loyalty/coupon/use/{customerId}")
    suspend fun useCoupon(
        @Path("customerId") customerId: String,
        @Body request: UseCouponRequest
    ): UseCouponResponse

    // Privilege APIs

    @GET("v1/loyalty/privilege/detail/{privilegeID}")
    suspend fun getPrivilegeDetail(
        @Path("privilegeID") privilegeId: Int,
        @Query("customerId") customerId: String
    ): PrivilegeDetails

    /**
     * The same null rule applies to usageType as in getCouponList, while every other query value
     * is always sent.
     */
    @GET("v1/loyalty/privilege/list")
    suspend fun getPrivilegeList(
        @Query("customerId") customerId: String,
        @Query("type") type: String,
        @Query("tag") tag: String,
        @Query("categoryID") categoryId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("usageType") usageType: String?
    ): PrivilegeList

    /**
     * Puts the customer id in the path, as useCoupon does, and sends the privilege request as a
     * JSON body.
     */
    @POST("v1/loyalty/point/redeem/{customerId}")
    suspend fun redeemPoints(
        @Path("customerId") customerId: String,
        @Body request: RedeemPrivilegeRequest
    ): RedeemPrivilegeResponse

    /**
     * Completes a password reset by sending the email, pin and new password together in one form.
     */
    @FormUrlEncoded
    @POST("m1/forgot_password_confirmation")
    fun confirmForgotPassword(
        @Field("email") email: String,
        @Field("pin") pin: String,
        @Field("new_password") password: String
    ): Call<Void>

    /**
     * requireotp is sent as an integer that defaults to 0.
     */
    @FormUrlEncoded
    @POST("m2/pair_card")
    fun registerMemberCard(
        @Field("card_number") cardNumber: String,
        @Field("requireotp") requireOTP: Int = 0
    ): Call<Void>

    // Breakfast APIs

    @GET("m1/breakfast")
    fun getBreakfast(): Call<Breakfast>

    // Campaign APIs

    @POST("m1/affiliate/register")
    fun registerAffiliate(@Body request: RegisterCampaignRequest): Call<RegisterCampaignResult>

    /**
     * The reward to claim is identified by a single integer id form field.
     */
    @FormUrlEncoded
    @POST("m1/affiliate/reward")
    fun claimAffiliateReward(@Field("id") id: Int): Call<CampaignVoucher>

    // Exclusive APIs

    @GET("m1/exclusives")
    suspend fun getExclusives(): List<ExclusiveItem>

    // Recent Items APIs

    @GET("m1/recent_items")
    fun getRecentItems(): Call<List<RecentItem>>

}
