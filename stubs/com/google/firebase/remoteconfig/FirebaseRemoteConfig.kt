// Stands in for FirebaseRemoteConfig of Firebase Remote Config, which cannot be had here. Values
// come from the defaults XML resource (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>)
// given to setDefaultsAsync; there is no config server, so a fetch changes nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    // The settings carry nothing that applies without a config server.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
    }

    // Reads the whole resource at once; a later call replaces the earlier defaults.
    fun setDefaultsAsync(resourceId: Int) {
        // Applied before returning, unlike Firebase, where this returns a Task that completes
        // later.
        defaults = readDefaults(resourceId)
    }

    // No config server is reachable here: the defaults stay the active values.
    fun fetchAndActivate() {
    }

    // An unknown key gives an empty string.
    fun getString(key: String): String = defaults[key] ?: ""

    // Only "true" (any case) is true; an unknown key gives false.
    fun getBoolean(key: String): Boolean = defaults[key]?.trim().toBoolean()

    private fun readDefaults(resourceId: Int): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") key?.let { result[it] = value ?: "" }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        return result
    }

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
