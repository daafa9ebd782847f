package com.lanlenia.android.common.thirdparty

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.inbox.messagedetails.MessageDetailsActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages (the inbox's and the home's push entry): the host finds the app's messaging service by the messaging library's
 * action and creates it; a new token registers the signed-in device, and a data message's notification, tapped,
 * opens the splash, which routes the message's link or opens the message's details.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingJobTest {

    private val app = SignedInMember().signIn()
    private val context = RuntimeEnvironment.getApplication()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    private fun service(): FirebaseMessagingService {
        val found = context.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(found!!.serviceInfo.name) as Class<FirebaseMessagingService>).create().get()
    }

    /** Hands the service a data message and taps the notification that it shows. */
    private fun FirebaseMessagingService.tapMessage(vararg data: Pair<String, String>) {
        onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build())
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(0)
        screens.start(shadowOf(shown.contentIntent).savedIntent)
    }

    @Test
    fun aNewTokenRegistersTheDeviceAndATappedLinkOpensItsScreen() {
        val device = app.components.thirdPartyStore().deviceId
        val service = service()
        service.onNewToken("token-1")
        app.waitFor { app.backend.accounts.any { it.email == "somchai@example.com" && it.devices[device] == "token-1" } }

        service.tapMessage("click_action" to "https://shop.example/findStore")
        screens.settle { screens.top is SelectStoreActivity }
    }

    @Test
    fun aTappedInboxMessageOpensItsDetails() {
        service().tapMessage("pam" to """{"deliver_id":"msg-9","title":"Half price today"}""", "body" to "Two for one")
        screens.settle {
            screens.top is MessageDetailsActivity &&
                arrayListOf<View>().also { screens.top.window.decorView.findViewsWithText(it, "Half price today", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }
}
