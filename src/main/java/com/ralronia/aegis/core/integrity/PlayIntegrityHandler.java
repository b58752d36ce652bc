package com.ralronia.aegis.core.integrity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest;
import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.playback.ErrorDetail;
import com.ralronia.aegis.core.playback.ErrorInfo;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.ErrorCodes;

/**
 * A helper for running a Play Integrity check. This helper deals with prepare and request both. A
 * valid token is posted to the given callback, or an error is posted if something fails.
 */
public final class PlayIntegrityHandler
        implements OnSuccessListener<StandardIntegrityToken>, OnFailureListener {
    /** An interface for receiving a token or error callbacks. */
    public interface IntegrityCallback {
        /** Receives the posted back integrity token, may be request key too. */
        void onToken(IntegrityToken token);

        /** A notification that some error has occurred while fetching an integrity token. */
        void onError(ErrorInfo error);
    }

    private final String cloudProjectNumber;
    private final String requestHash;
    private final Context context;

    private Handler handler;
    private IntegrityCallback callback;

    /**
     * Constructs an instance with the context, request hash and cloud project number.
     *
     * @param c the context instance
     * @param requestHash value of request hash to use while making a token request with hash
     * @param cloudProjectNumber a project number to create a Play Integrity token provider
     */
    public PlayIntegrityHandler(Context c, String requestHash, String cloudProjectNumber) {
        this.context = c;
        this.requestHash = requestHash;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    /** Starts the fetch for an integrity token and notifies result to given callback. */
    public void start(IntegrityCallback callback) {
        // start() must be called on a thread with a looper. Results are delivered on that looper.
        this.handler = new Handler(Looper.myLooper());
        this.callback = callback;

        final int response =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (response == ConnectionResult.SUCCESS) {
            // A stored request key skips the token fetch. The posted token then carries only the
            // key, with a null token.
            final String requestKey = RequestKeyStore.getInstance().getRequestKey();
            if (requestKey != null) {
                postToken(new IntegrityToken(null, requestKey, cloudProjectNumber));
            } else fetchTokenProvider();
        } else {
            final ErrorDetail d =
                    new ErrorDetail("PlayIntegrity", -1, null, "not available");
            // When Play services is unavailable, error 1271 is reported with response code -1, and
            // the integrity API is not tried.
            postError(new ErrorInfo(1271, ErrorMessages.getMessage(1271), d));
        }
    }

    @Override
    public void onSuccess(StandardIntegrityToken standardIntegrityToken) {
        final String token = standardIntegrityToken.token();
        postToken(new IntegrityToken(token, null, cloudProjectNumber));
    }

    @Override
    public void onFailure(Exception e) {
        VdoUtils.logWarning("SNHandler", Log.getStackTraceString(e));

        String cause = Log.getStackTraceString(e);
        // MIN_VALUE means no status code is known. Only an ApiException supplies one; other
        // exceptions keep the generic code 1270.
        int responseCode = Integer.MIN_VALUE;
        if (e instanceof ApiException) {
            final ApiException apiException = (ApiException) e;
            responseCode = apiException.getStatusCode();
            cause = "Code " + responseCode + ", " + Log.getStackTraceString(e);
        }
        int errorCode = 1270;
        if (responseCode != Integer.MIN_VALUE) {
            errorCode = ErrorCodes.getPlayIntegrityErrorCode(responseCode);
        }

        final ErrorDetail d =
                new ErrorDetail("PlayIntegrity", responseCode, null, cause);

        postError(new ErrorInfo(errorCode, ErrorMessages.getMessage(errorCode), d));
        // Dropping the cached provider makes the next start() prepare a new one. This runs for
        // both prepare failures and token request failures.
        IntegrityTokenCache.getInstance(context).clearProvider();
    }

    private void postToken(final IntegrityToken token) {
        handler.post(
                () -> {
                    // callback is read when the post runs, so a later start() on this instance
                    // redirects results that are still pending.
                    synchronized (PlayIntegrityHandler.this) {
                        if (callback != null) callback.onToken(token);
                    }
                });
    }

    private void postError(final ErrorInfo error) {
        handler.post(
                () -> {
                    synchronized (PlayIntegrityHandler.this) {
                        if (callback != null) callback.onError(error);
                    }
                });
    }

    /** Returns the part before the first dot for two-part values, else the value itself. */
    private String firstDotSegment(String version) {
        // If VdoUtils.isTwoPartVersion accepts the value, only the part before the first dot is
        // sent, so "x.y" becomes "x". Any other value is sent unchanged.
        if (VdoUtils.isTwoPartVersion(version)) {

            return version.split("\\.")[0];
        } else return version;
    }

    private void fetchTokenProvider() {
        // A non-numeric project number throws NumberFormatException. It is parsed only on this
        // path, not when a request key exists.
        long cpn = Long.parseLong(cloudProjectNumber);
        IntegrityTokenCache.getInstance(context)
                .prepareProvider(cpn, this::requestToken, this::onFailure);
    }

    private void requestToken(StandardIntegrityTokenProvider p) {
        try {
            String rh = firstDotSegment(requestHash);
            p.request(StandardIntegrityTokenRequest.builder().setRequestHash(rh).build())
                    .addOnSuccessListener(this::onSuccess)
                    .addOnFailureListener(this::onFailure);
        } catch (Exception e) {
            onFailure(e);
        }
    }
}
