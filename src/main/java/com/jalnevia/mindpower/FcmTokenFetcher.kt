/*
 * Fetches the current Firebase messaging token and, on success, hands it to the view model to
 * create a notification.
 */
package com.jalnevia.mindpower

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

internal class FcmTokenFetcher(private val appViewModel: AppViewModel) {

    /**
     * Returns once the listener is registered, without waiting for the token; a failed fetch is
     * only logged.
     */
    suspend operator fun invoke() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("AppNav", "Fetching FCM registration token failed, ${task.exception}")
                    return@OnCompleteListener
                }
                val token = task.result

                appViewModel.createNotification(token)
            },
        )
    }
}
