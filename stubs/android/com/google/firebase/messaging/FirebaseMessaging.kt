// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging), whose service is
// Google's push host: there is none here. The stand-in issues this install's registration token itself.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    // One token per install, made on first use, the way a device keeps its registration until it is deleted.
    private val issuedToken: String by lazy { "stand-in-" + UUID.randomUUID().toString().replace("-", "") }

    /** The registration token the app sends to its server, handed back through a completed Task. */
    val token: Task<String>
        get() = Task.forResult(issuedToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
