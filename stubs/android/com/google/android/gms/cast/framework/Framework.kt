// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework, play-services-cast-framework),
// which no registry here serves. There are no Cast devices on this host and the app declares no Cast
// OptionsProvider, so CastContext can't be had (getSharedInstance(context) throws as the real one does without
// an OptionsProvider, getSharedInstance() answers null) and the cast button is left without routes.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.RemoteMediaClient

interface SessionManagerListener<T : Session> {
    fun onSessionStarting(session: T)
    fun onSessionStarted(session: T, sessionId: String)
    fun onSessionStartFailed(session: T, error: Int)
    fun onSessionEnding(session: T)
    fun onSessionEnded(session: T, error: Int)
    fun onSessionResuming(session: T, sessionId: String)
    fun onSessionResumed(session: T, wasSuspended: Boolean)
    fun onSessionResumeFailed(session: T, error: Int)
    fun onSessionSuspended(session: T, reason: Int)
}

abstract class Session(val sessionId: String?) {
    abstract val isConnected: Boolean
}

class CastSession(sessionId: String?, val castDevice: CastDevice?, val remoteMediaClient: RemoteMediaClient?) :
    Session(sessionId) {
    override var isConnected: Boolean = false

    /** The receiver's volume, 0.0 to 1.0. */
    var volume: Double = 1.0
}

class SessionManager internal constructor() {
    private val listeners = ArrayList<Pair<SessionManagerListener<*>, Class<*>>>()
    var currentCastSession: CastSession? = null
        private set

    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        listeners.add(listener to type)
    }

    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        listeners.removeAll { it.first === listener }
    }

    /**
     * stopCasting is ignored here, and every listener is told, whatever type it was added for; the
     * Cast framework uses stopCasting to stop the receiver's app and tells listeners only of their
     * session type.
     */
    fun endCurrentSession(stopCasting: Boolean) {
        val session = currentCastSession ?: return
        @Suppress("UNCHECKED_CAST")
        listeners.forEach { (it.first as SessionManagerListener<CastSession>).onSessionEnding(session) }
        currentCastSession = null
        session.isConnected = false
        @Suppress("UNCHECKED_CAST")
        listeners.forEach { (it.first as SessionManagerListener<CastSession>).onSessionEnded(session, 0) }
    }
}

class CastContext private constructor() {
    val sessionManager = SessionManager()

    companion object {
        const val OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"
        private var shared: CastContext? = null

        @JvmStatic
        fun getSharedInstance(): CastContext? = shared

        /** The shared context, handed over when it can be had (never on this host: the task fails). */
        @JvmStatic
        fun getSharedInstance(context: Context, executor: java.util.concurrent.Executor): com.google.android.gms.tasks.Task<CastContext> =
            try {
                // Runs at once on the caller's thread and ignores the executor; the Cast framework
                // does this work on the executor.
                com.google.android.gms.tasks.Task.forResult(getSharedInstance(context))
            } catch (e: IllegalStateException) {
                com.google.android.gms.tasks.Task.forException(e)
            }

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext {
            shared?.let { return it }
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData?.getString(OPTIONS_PROVIDER_KEY) == null) {
                throw IllegalStateException(
                    "The fully qualified name of the implementation of OptionsProvider must be provided as a " +
                        "metadata in the AndroidManifest.xml with key $OPTIONS_PROVIDER_KEY.")
            }
            // Throws even when an OptionsProvider is declared, unlike the Cast framework, which
            // then builds and keeps the shared context.
            throw IllegalStateException("No Cast route provider on this host")
        }
    }
}

object CastButtonFactory {
    /** Gives the button the Cast routes; with no CastContext there are none and the button stays as it is. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {
        CastContext.getSharedInstance() ?: return
    }

    /** The menu's cast item; with no CastContext it gets no routes. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: android.view.Menu, menuResourceId: Int): android.view.MenuItem? =
        menu.findItem(menuResourceId)
}
