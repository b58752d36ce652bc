package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.player.VdoInitParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The Widevine licence exchange. A key request is wrapped in the SDK's licence request
 * (VdoUtils.buildLicenseRequest: the OTP and playbackInfo, the package, the challenge) and POSTed to
 * the licence URL; the answer is JSON whose "license" holds the Base64 licence. A refusal is
 * thrown as a MediaDrmCallbackException caused by a LicenseRequestException carrying the server's
 * errorCode/errorMessage and HTTP status, with the transport error as its cause.
 */
public final class LicenseManager implements MediaDrmCallback {

    /** Gets the licence response JSON and how long the request took (ms). */
    public interface KeyResponseListener {
        void onKeyResponse(String response, long requestTimeMillis);
    }

    public enum RequestType {KEY, PROVISION}

    /** A licence or provisioning request that failed. */
    public static final class LicenseRequestException extends IOException {
        public final RequestType requestType;
        public final int errorCode;
        public final String errorMessage;
        public final int httpStatus;

        public LicenseRequestException(RequestType requestType, int errorCode, String errorMessage,
                int httpStatus, @Nullable Throwable cause) {
            super(requestType + " request failed: " + errorCode + " " + errorMessage
                    + " (http " + httpStatus + ")", cause);
            this.requestType = requestType;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.httpStatus = httpStatus;
        }
    }

    /** Retries DRM requests as media3 does, except refused licence requests, which are never retried. */
    public static final class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
        @Override
        public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
            Throwable cause = loadErrorInfo.exception;
            while (cause != null) {
                if (cause instanceof LicenseRequestException) return C.TIME_UNSET;
                cause = cause.getCause();
            }
            return super.getRetryDelayMsFor(loadErrorInfo);
        }
    }

    private final Context context;
    private final boolean offline;
    private final boolean tokenFlow;
    private final VdoInitParams params;
    @Nullable private final IntegrityToken integrityToken;
    private final String url;
    private final HttpMediaDrmCallback httpCallback;
    @Nullable private final KeyResponseListener keyResponseListener;
    @Nullable private final String href;

    public LicenseManager(Context context, boolean offline, boolean tokenFlow, VdoInitParams params,
            @Nullable IntegrityToken integrityToken, String url, HttpMediaDrmCallback httpCallback,
            @Nullable KeyResponseListener keyResponseListener) {
        this(context, offline, tokenFlow, params, integrityToken, url, httpCallback,
                keyResponseListener, null);
    }

    public LicenseManager(Context context, boolean offline, boolean tokenFlow, VdoInitParams params,
            @Nullable IntegrityToken integrityToken, String url, HttpMediaDrmCallback httpCallback,
            @Nullable KeyResponseListener keyResponseListener, @Nullable String href) {
        this.context = context;
        this.offline = offline;
        this.tokenFlow = tokenFlow;
        this.params = params;
        this.integrityToken = integrityToken;
        this.url = url;
        this.httpCallback = httpCallback;
        this.keyResponseListener = keyResponseListener;
        this.href = href;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        try {
            return httpCallback.executeProvisionRequest(uuid, request);
        } catch (MediaDrmCallbackException e) {
            throw refusal(RequestType.PROVISION, e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
            throws MediaDrmCallbackException {
        long started = System.currentTimeMillis();
        byte[] body;
        try {
            body = VdoUtils.buildLicenseRequest(context, "dash", params, href, integrityToken,
                    request.getData()).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IOException | IllegalArgumentException e) {
            throw new MediaDrmCallbackException(new androidx.media3.datasource.DataSpec(
                    android.net.Uri.parse(url)), android.net.Uri.parse(url),
                    java.util.Collections.emptyMap(), 0,
                    new LicenseRequestException(RequestType.KEY, -1, e.toString(), -1, e));
        }
        byte[] response;
        try {
            response = httpCallback.executeKeyRequest(uuid, new ExoMediaDrm.KeyRequest(body, url));
        } catch (MediaDrmCallbackException e) {
            throw refusal(RequestType.KEY, e);
        }
        String text = new String(response, StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(text);
            if (keyResponseListener != null) {
                keyResponseListener.onKeyResponse(text, System.currentTimeMillis() - started);
            }
            return Base64.decode(json.getString("license"), Base64.DEFAULT);
        } catch (JSONException | IllegalArgumentException e) {
            throw new MediaDrmCallbackException(new androidx.media3.datasource.DataSpec(
                    android.net.Uri.parse(url)), android.net.Uri.parse(url),
                    java.util.Collections.emptyMap(), response.length,
                    new LicenseRequestException(RequestType.KEY, -1, "bad licence response", 200, e));
        }
    }

    /** The same failure, caused by a LicenseRequestException with what the server said. */
    private static MediaDrmCallbackException refusal(RequestType type, MediaDrmCallbackException e) {
        Throwable transport = e.getCause();
        int status = -1;
        int errorCode = -1;
        String errorMessage = null;
        if (transport instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException irce =
                    (HttpDataSource.InvalidResponseCodeException) transport;
            status = irce.responseCode;
            try {
                JSONObject json = new JSONObject(new String(irce.responseBody, StandardCharsets.UTF_8));
                errorCode = json.optInt("errorCode", -1);
                errorMessage = json.optString("errorMessage", null);
            } catch (JSONException ignore) {
                // not a JSON refusal: the status alone tells what happened
            }
        }
        return new MediaDrmCallbackException(e.dataSpec, e.uriAfterRedirects, e.responseHeaders,
                e.bytesLoaded, new LicenseRequestException(type, errorCode, errorMessage, status, transport));
    }
}
