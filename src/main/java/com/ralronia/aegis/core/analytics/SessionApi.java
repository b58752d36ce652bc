package com.ralronia.aegis.core.analytics;

import java.net.MalformedURLException;

/** Sends a session's JSON to the analytics host. */
interface SessionApi {
    /** PUT that creates a session; the callback gets the session id the host answers. */
    void putAsync(String url, String requestText, SessionFactory.ResultCallback callback)
            throws MalformedURLException;

    /** POST of an update to a session. */
    void postAsync(String url, String requestText) throws MalformedURLException;

    void close();
}
