// Stand-in for Firebase Remote Config (firebase-config is not served by the registry). No server is
// reached: setDefaultsAsync reads the app's XML defaults (<defaultsMap><entry><key/><value/></entry>)
// and those defaults are the active values; fetchAndActivate has nothing to fetch and activates nothing.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Holds one shared set of key/value defaults. Unlike Firebase, whose fetchAndActivate fetches
 * values from the server, this version completes at once with false. Its setDefaultsAsync parses
 * the XML on the calling thread before returning a task that is already finished.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        synchronized(defaults) { defaults.putAll(readDefaults(parser)) }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] } ?: ""
        return FirebaseRemoteConfigValue(value)
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val read = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        parser.use {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) read[key!!] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        return read
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
