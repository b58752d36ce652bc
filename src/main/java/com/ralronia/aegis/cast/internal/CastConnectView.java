/*
 * Shows an overlay for a Cast session, with what is playing, the device it plays on, and controls
 * to play there or disconnect. One ClickHandler serves every clickable child: disconnect ends the
 * current session, the play view asks the PlayListener to play only while a session is connected,
 * and tapping the device info or container opens the expanded controls when the remote media
 * carries "meta" custom data. updateView fills the title from that remote meta when present, or
 * else from a LiveData it observes until the next updateView call. setCastContext must be called
 * before updateView or any click, and the listener before the play view is tapped.
 */
package com.ralronia.aegis.cast.internal;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.util.VdoUtils;

import org.json.JSONObject;

/**
 * The observedLiveData and titleObserver fields hold at most one forever-observer, which is
 * detached at the start of each updateView call.
 */
public class CastConnectView extends FrameLayout {

    private CastContext castContext;
    private PlayListener listener;
    private MutableLiveData<String> observedLiveData;
    private Observer<String> titleObserver;

    private final Context context;
    private final TextView titleView;
    private final TextView deviceInfoView;
    private final View disconnectButton;
    private final View playOnCastView;
    private final LinearLayout containerLayout;

    public CastConnectView(Context context) {
        this(context, null);
    }

    private void setDeviceInfo(CastSession castSession) {
        // With no session or no device, the device text is left as it was.
        CastDevice castDevice = castSession != null ? castSession.getCastDevice() : null;
        if (castDevice != null) {
            String prefix = context.getResources().getString(R.string.now_playing_on);
            // The prefix and friendly name are joined with no separator, so any spacing must come
            // from the string resource.
            deviceInfoView.setText(String.format("%s%s", prefix, castDevice.getFriendlyName()));
        }
    }

    public void setCastContext(CastContext castContext) {
        this.castContext = castContext;
    }

    public void setCastVideoPlayerListener(PlayListener listener) {
        this.listener = listener;
    }

    public interface PlayListener {
        void onPlayRequested();
    }

    public CastConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final class ClickHandler implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == disconnectButton) {
                disconnect();

            } else if (v == playOnCastView) {
                playIfConnected();

            } else if (v == deviceInfoView || v == containerLayout) {
                // A missing session, media client, media info, custom data or "meta" key throws
                // inside this block and lands in the catch, so the expanded controls open only for
                // remote media that carries meta.
                try {
                    CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                    MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();

                    JSONObject customData = mediaInfo.getCustomData();
                    // throws if the meta can't be parsed, so the controls are not opened
                    MetaParser metaParser = new MetaParser(customData.getString("meta"));

                    Intent intent = new Intent(context, CustomExpandedControlsActivity.class);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    public CastConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ClickHandler clickHandler = new ClickHandler();

        LayoutInflater.from(context).inflate(R.layout.vdo_cast_connect_screen, this);

        containerLayout = findViewById(R.id.container_all);
        containerLayout.setVisibility(VISIBLE);
        containerLayout.setOnClickListener(clickHandler);

        playOnCastView = findViewById(R.id.playOnCast);
        playOnCastView.setOnClickListener(clickHandler);

        disconnectButton = findViewById(R.id.btn_disconnect);
        disconnectButton.setOnClickListener(clickHandler);

        titleView = findViewById(R.id.tvTitle);
        titleView.setVisibility(VISIBLE);

        deviceInfoView = findViewById(R.id.deviceInfo);
        deviceInfoView.setVisibility(VISIBLE);
        deviceInfoView.setOnClickListener(clickHandler);
        // A click listener makes the frame itself clickable, so taps on its empty area are
        // consumed and do not reach views beneath it; ClickHandler has no branch for the frame, so
        // they do nothing else.
        setOnClickListener(clickHandler);

        // The context is assigned last, but it is only read later, by click handling and
        // setDeviceInfo.
        this.context = context;

    }

    private void playIfConnected() {
        // Without this check the play request would be forwarded even when no device is connected;
        // listener must already be set when it passes.
        if (castContext.getSessionManager().getCurrentCastSession() != null && castContext.getSessionManager().getCurrentCastSession().isConnected()) {
            listener.onPlayRequested();
        }
    }

    private void disconnect() {
        // Passing true ends the session and also stops the app running on the receiver, instead of
        // only leaving it.
        castContext.getSessionManager().endCurrentSession(true);
    }

    /**
     * Updates the overlay with the title and device info of the current cast media.
     */
    public void updateView(boolean visible, String playbackInfo, MutableLiveData<String> durationLiveData) {

        containerLayout.setVisibility(visible ? VISIBLE : View.GONE);

        // Detaching the previous observer first keeps repeated updateView calls from stacking
        // observers on the same or older LiveData.
        if (observedLiveData != null) {
            observedLiveData.removeObserver(titleObserver);
            observedLiveData = null;
        }

        // This session is read once and captured by the observer below, so the device text it
        // later sets comes from the session at call time.
        final CastSession castSession =  castContext.getSessionManager().getCurrentCastSession();

        try {

            if (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null) {
                JSONObject customData = castSession.getRemoteMediaClient().getMediaInfo().getCustomData();

                // optString yields "" for a missing key, so a missing value never matches a
                // non-empty playbackInfo.
                final String currentPlaybackInfo = customData != null ? customData.optString("playbackInfo") : null;
                final String metaString = customData != null ? customData.optString("meta") : null;

                final MetaParser mediaMeta = new MetaParser(metaString);

                titleView.setText(mediaMeta.getTitle());
                // If the caller's playbackInfo "abc" equals the remote's "abc", the title shows
                // and the play view hides; any other remote value shows the play view so the user
                // can cast this video instead.
                boolean playbackInfoMatched = playbackInfo.equals(currentPlaybackInfo);
                titleView.setVisibility(playbackInfoMatched ? VISIBLE : View.GONE);
                playOnCastView.setVisibility(playbackInfoMatched ? View.GONE : VISIBLE);
                setDeviceInfo(castContext.getSessionManager().getCurrentCastSession());
            }
            else {
                // Subscribe to LiveData and update UI when data is fetched
                if (durationLiveData == null) return; // keep the default title view content if LiveData is not available
                // The observer runs on every later LiveData value, each time showing the title and
                // hiding the play view.
                titleObserver = title -> {
                    titleView.setText(title);
                    titleView.setVisibility(VISIBLE);
                    playOnCastView.setVisibility(View.GONE);
                    setDeviceInfo(castSession);
                };
                observedLiveData = durationLiveData;
                durationLiveData.observeForever(titleObserver);
            }
        }
        catch (Exception exception) {
            VdoUtils.logWarning("CastConnectView", Log.getStackTraceString(exception));
        }
    }

}
