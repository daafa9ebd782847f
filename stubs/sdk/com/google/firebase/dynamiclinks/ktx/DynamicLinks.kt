// Stand-in for Dynamic Links' Kotlin extension (firebase-dynamic-links-ktx is not served by the
// registry): hands on to the served firebase-dynamic-links.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
