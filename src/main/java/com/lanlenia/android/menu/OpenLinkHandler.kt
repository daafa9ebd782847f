/*
 * Parses a link string into a Uri and routes it through the route extension with the held
 * activity. A null link does nothing.
 */
package com.lanlenia.android.menu

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.adapter.route

internal class OpenLinkHandler(
    private val activity: FragmentActivity,
) : (String?) -> Unit {

    override fun invoke(
        link: String?,
    ) {
        link?.also {
            // Uri.parse builds the Uri without validating the string, so any non-null link reaches
            // route.
            Uri.parse(link)?.also { deepLink ->
                deepLink.route(
                    activity = activity,
                )
            }
        }
    }
}
