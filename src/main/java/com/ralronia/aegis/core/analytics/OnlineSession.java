/*
 * Opens a session for a streamed playback through the PlaybackSession constructor that makes its
 * own SessionRequestHandler; the viewerId given here is sent as the body's viewerId.
 */
package com.ralronia.aegis.core.analytics;

import android.content.Context;

import org.json.JSONObject;

/** The analytics session of a streamed playback. */
final class OnlineSession extends PlaybackSession {

    OnlineSession(Context context, JSONObject body, String mediaId, boolean debug, String appId,
            String viewerId) throws SessionException {
        super(context, body, mediaId, debug, appId, viewerId);
    }
}
