/*
 * Gives every SessionManagerListener callback an empty default body. A class can implement this
 * interface, override only the session events it needs, and have the rest accepted and dropped.
 */
package com.ralronia.aegis.core.volume

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/** A Cast session listener that ignores every event it does not override. */
interface CastSessionListener<T : Session> : SessionManagerListener<T> {
    /**
     * T fixes the session type, such as CastSession, so overrides receive it without a cast.
     */
    override fun onSessionStarting(session: T) {}
    override fun onSessionStarted(session: T, sessionId: String) {}
    override fun onSessionStartFailed(session: T, error: Int) {}
    override fun onSessionEnding(session: T) {}
    override fun onSessionEnded(session: T, error: Int) {}
    override fun onSessionResuming(session: T, sessionId: String) {}
    override fun onSessionResumed(session: T, wasSuspended: Boolean) {}
    override fun onSessionResumeFailed(session: T, error: Int) {}
    override fun onSessionSuspended(session: T, reason: Int) {}
}
