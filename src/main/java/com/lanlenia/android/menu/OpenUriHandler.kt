/*
 * Parses a string into a Uri and passes it to the route extension with the held activity. A null
 * string is ignored.
 */
package com.lanlenia.android.menu

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.adapter.route

internal class OpenUriHandler(
    private val activity: FragmentActivity,
) : (String?) -> Unit {

    override fun invoke(
        uri: String?,
    ) {
        uri?.also {
            // Uri.parse does not check the syntax, so malformed text is still handed on to route.
            Uri.parse(uri)?.also { deepLink ->
                deepLink.route(
                    activity = activity,
                )
            }
        }
    }
}
