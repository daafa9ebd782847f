/*
 * Wraps the Pam SDK for consent, user identity, event tracking and push token registration. init
 * runs first: it initialises Pam, attaches debug-log listeners for token and message events, and
 * preloads consent permissions. login waits for consent permissions to load before calling
 * Pam.login, whose callback tracks account_logged_in. setUserId, login and logRegistration also
 * fetch the FCM token and hand it to Pam when the fetch completes. Every tracked event carries the
 * same brand and source fields.
 */
package com.lanlenia.android.common.thirdparty

import android.app.Application
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart
import ai.pams.android.kotlin.consent.ConsentPermission
import ai.pams.android.kotlin.consent.ConsentResult
import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.consent.ConsentType

object PamFcmManager {
    /**
     * Returns the object itself, for callers that use instance-style access.
     */
    val instance: PamFcmManager get() = this

    /**
     * Message ids used for consent permission fetches, and for consent detail fetches unless the
     * caller passes other ids.
     */
    private val defaultMessageIds = listOf(
        "1xWRvbndSIsqXSX9WBhRrBBcE7o",
        "1xWRk2QFmIBRuyoXaNZdtqF4LF0",
        "1xWSa8E5XVQ1AXzwRHiHDq9uPFO",
        "1xWSlcP5kvqpcxnTV1JHSfXYWP1"
    )

    fun init(application: Application) {
        Pam.initialize(application, false)

        Pam.addListener("onToken", TokenEventLogger)
        Pam.addListener("onMessage", MessageEventLogger)

        loadConsentPermissions()
    }

    /**
     * Only writes the event arguments to the debug log.
     */
    private object TokenEventLogger : (Map<String, Any?>) -> Unit {
        override fun invoke(args: Map<String, Any?>) {
            Log.d("Pam", args.toString())
        }
    }

    private object MessageEventLogger : (Map<String, Any?>) -> Unit {
        override fun invoke(args: Map<String, Any?>) {
            Log.d("Pam", args.toString())
        }
    }

    fun loadConsentDetails(
        messageIds: List<String> = defaultMessageIds,
        onConsentDetailsLoaded: (Map<String, ConsentResult>) -> Unit
    ) {
        // If starting the fetch throws, the error goes to crash logging and logcat, and
        // onConsentDetailsLoaded is never called.
        try {
            Pam.fetchConsentDetails(messageIds) { consentMessagesResultList ->
                onConsentDetailsLoaded(consentMessagesResultList)
            }
        } catch (e: Exception) {
            CrashLogger.logThrowable(e)
            Log.e("Pam", e.stackTraceToString())
        }
    }

    /**
     * Callers that must wait for consent, such as login, pass their next step here. The default
     * does nothing.
     */
    fun loadConsentPermissions(onConsentPermissionsLoaded: () -> Unit = {}) {
        try {
            Pam.fetchConsentPermissions(defaultMessageIds) {
                Log.d("Pam", "PAM consent permissions: $it")
                onConsentPermissionsLoaded()
            }
        } catch (e: Exception) {
            CrashLogger.logThrowable(e)
            Log.e("Pam", e.stackTraceToString())
        }
    }

    fun applyConsent(permission: ConsentPermission, allowed: Boolean) {
        // TermsAndConditions and PrivacyOverview are set to allowed whatever the allowed argument
        // is. Every other type follows the argument.
        when (permission.type) {
            ConsentType.TermsAndConditions,
            ConsentType.PrivacyOverview -> {
                permission.setAllowed(true)
            }

            else -> {
                permission.setAllowed(allowed)
            }
        }
    }

    fun setUserId(userId: String) {
        Pam.setUserId(userId)
        fetchFcmToken()
    }

    fun login(userId: String) {
        // Pam.login runs only from the permissions callback. If starting the permissions fetch
        // throws, login is skipped, but the token fetch below still runs.
        loadConsentPermissions {
            Pam.login(userId, LoggedInEvent)
        }

        fetchFcmToken()
    }

    private object LoggedInEvent : () -> Unit {
        override fun invoke() {
            Pam.track(
                "account_logged_in", mapOf(
                    "brand" to "tpc",
                    "source" to "android"
                )
            )
        }
    }

    fun logout() {
        Pam.track(
            "account_logged_out", mapOf(
                "brand" to "tpc",
                "source" to "android"
            )
        )
        Pam.flush()
    }

    fun logRegistration(userId: String?) {
        // With a null user id, nothing is set, tracked or fetched.
        userId?.let {
            Pam.setUserId(it)
            Pam.track(
                "member_registered", mapOf(
                    "brand" to "tpc",
                    "source" to "android"
                )
            )
            fetchFcmToken()
        }
    }

    fun logPurchase(
        syncCart: SyncCart,
        transactionId: Int,
        paymentMethod: String,
        deliveryTime: String,
        items: List<Item>
    ) {
        // Coupon titles are sent as a list, which is empty when the cart has none.
        val promotions = syncCart.coupons?.map { it.getFormattedTitle() } ?: listOf()
        // Items with no English category name are dropped, so item_category can be shorter than
        // item_id and the two lists need not line up by index.
        val categories = items.mapNotNull { it.categoryNameEn }.toList()
        Pam.track(
            "purchase", mapOf(
                "value" to syncCart.totalPrice,
                "coupon" to promotions,
                "transaction_id" to transactionId,
                "payment_method" to paymentMethod,
                "shipping_method" to (syncCart.shippingMethod.orEmpty()),
                "shipping" to (syncCart.deliveryFee ?: 0),
                "store_id" to (syncCart.storeId.orEmpty()),
                "delivery_time" to deliveryTime,
                "item_id" to items.map { it.itemId },
                "item_category" to categories
            )
        )
    }

    // Passes the current FCM registration token on to Pam
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenComplete)
    }

    private fun onTokenComplete(task: Task<String>) {
        // On failure the error is only logged, and Pam keeps whatever token it had.
        if (!task.isSuccessful) {
            Log.w("FCM token", "Fetching FCM registration token failed", task.exception)
            return
        }

        val token = task.result!!
        Pam.setFcmToken(token)

        Log.d("FCM token", token)
    }
}
