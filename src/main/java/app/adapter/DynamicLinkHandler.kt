/*
 * Reads a Firebase Dynamic Link from the activity's launch intent. When it resolves to a deep
 * link, the link goes to the given callback, or, with no callback, is routed straight from this
 * activity.
 */
package app.adapter

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

fun Activity.listenForDynamicLink(callback: ((Uri) -> Unit)? = null) {
    Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                pendingDynamicLinkData?.let {
                    Log.i("firebase_dynamic", "${it.link}")

                    val deepLink = pendingDynamicLinkData.link

                    if (deepLink != null) {

                        if (callback != null) {
                            callback.invoke(deepLink)
                        } else {
                            // With no callback, the default is in-app navigation through route.
                            deepLink.route(this)
                        }
                    }
                }
            }
            .addOnFailureListener(this) { e -> Log.w("firebase_dynamic", "getDynamicLink:onFailure", e) }
}
