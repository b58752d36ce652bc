// Stand-in for Google Play's in-app update API (com.google.android.play.core.appupdate), whose service is the
// Play Store: there is none here, so the answer is always "no update available" and no update flow starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availability: Int, private val allowedTypes: Set<Int>) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(type: Int): Boolean = type in allowedTypes
}

class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder internal constructor(private val type: Int) {
        fun build(): AppUpdateOptions = AppUpdateOptions(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder(type: Int): Builder = Builder(type)
    }
}

class AppUpdateManager internal constructor() {
    private val listeners = mutableSetOf<InstallStateUpdatedListener>()

    /** What the store offers for this app: nothing, as no store is reachable. */
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, emptySet()))

    /** No update is ever offered, so no flow can start. */
    fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions): Task<Int> =
        Task.forException(IllegalStateException("no update available"))

    /** Nothing is ever downloaded, so there is nothing to install. */
    fun completeUpdate(): Task<Void?> = Task.forException(IllegalStateException("no downloaded update"))

    fun registerListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
