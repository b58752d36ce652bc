// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), whose service is Google's
// analytics host: there is none here. Events are kept in memory, in the order they were logged.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its parameters. */
    data class Event(val name: String, val params: Bundle?)

    private val logged = Collections.synchronizedList(mutableListOf<Event>())

    /** Every event logged so far. */
    val events: List<Event>
        get() = synchronized(logged) { logged.toList() }

    fun logEvent(name: String, params: Bundle?) {
        logged.add(Event(name, params?.let { Bundle(it) }))
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
