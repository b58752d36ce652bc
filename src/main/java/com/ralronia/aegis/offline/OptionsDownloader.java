/*
 * Fetches download options in two steps: a meta request built from a token and an optional player
 * OTP, and then an OptionsFetchTask that is given the caller's Callback. Both public entry points
 * take either playbackInfo or a token and derive the other through CommonUtils. They store
 * videoId, otp, playbackInfo and the callback in fields that the meta callback reads later, so a
 * new request overwrites the state of the previous one. A failed meta request is mapped to an
 * error code and reported through onOptionsNotReceived.
 */
package com.ralronia.aegis.offline;

import com.ralronia.aegis.core.analytics.ApiUrls;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralronia.aegis.core.analytics.AnalyticsReporter;
import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.config.MetaFetcher;
import com.ralronia.aegis.core.license.OptionsFetchTask;
import com.ralronia.aegis.core.util.CommonUtils;
import com.ralronia.aegis.media.ErrorDescription;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

// helper class for downloading download options
public final class OptionsDownloader {
    private final Context context;
    private OptionsFetchTask optionsTask;
    private String otp;
    private String playbackInfo;
    private String videoId;

    // loader used to fetch meta api response
    private MetaFetcher metaLoader;

    /**
     * Cleared by cancel, so notifyFailure reports nothing after cancelling.
     */
    private Callback callback;

    public OptionsDownloader(Context context) {
        this.context = context;
    }

    /**
     * The callback is dropped first, so a late meta error is not delivered; a task that already
     * holds the callback is only cancelled.
     */
    public void cancel() {
        this.callback = null;
        if (metaLoader != null) metaLoader.release();
        if (optionsTask != null) optionsTask.cancel();
    }

    /**
     * Throws IllegalArgumentException when playbackInfo cannot be decoded into a token.
     */
    public void downloadOptionsWithOtp(String videoId, String playbackInfo, String playerOtp, Callback callback) {
        String token;
        try {
            token = CommonUtils.decodeVideoId(playbackInfo);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid playbackInfo");
        }
        startOptionsRequest(videoId, token, playbackInfo, playerOtp, callback);
    }

    /**
     * Throws IllegalArgumentException when the token cannot be encoded into playbackInfo.
     */
    public void downloadOptionsWithToken(String videoId, String token, String playerOtp, Callback callback) {
        String playbackInfo;
        try {
            playbackInfo = CommonUtils.encodeVideoId(token);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid videoId");
        }
        startOptionsRequest(videoId, token, playbackInfo, playerOtp, callback);
    }

    private void startOptionsRequest(String videoId, String token, String playbackInfo, String otp, Callback callback) {
        this.videoId = videoId;
        this.callback = callback;
        this.otp = otp;
        this.playbackInfo = playbackInfo;

        fetchMeta(token, otp);
    }

    /**
     * Any earlier loader is released and replaced. The fetch is posted to the main looper, so it
     * starts later even when this is called on the main thread.
     */
    private void fetchMeta(String token, String playerOtp) {
        if (metaLoader != null) metaLoader.release();
        metaLoader = new MetaFetcher(context);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            String url = ApiUrls.host("dev.mediaservice.example") + "/api/meta/" + token;
            // The OTP path segment is added only when the OTP is non-null and non-empty.
            if (playerOtp != null && !playerOtp.isEmpty()) url += "/player/" + playerOtp;

            Object requestTag = new Object();
            metaLoader.fetch(url, requestTag, loaderCallback);
        });
    }

    // callback from meta api response
    private final MetaFetcher.Callback loaderCallback = new MetaFetcher.Callback() {
        // The status and body are not read; a new OptionsFetchTask replaces any running one and
        // receives the token returned with the meta result.
        @Override
        public void onResult(Object requestTag, int statusCode, String token, long sessionId, String body) {
            if (optionsTask != null) optionsTask.cancel();
            optionsTask = new OptionsFetchTask();
            optionsTask.start(context, playbackInfo, videoId, token, otp, callback);
        }

        @Override
        public void onError(Object requestTag, int statusCode, String message, Throwable ex, String videoId) {
            int errCode;
            if (statusCode >= 400 && statusCode < 500) errCode = 5127;
            else if (statusCode >= 500 && statusCode < 600) errCode = 5128;
            else if (ex instanceof IOException) errCode = 5129;
            else errCode = 5126;
            ErrorDescription error = new ErrorDescription(errCode, ErrorMessages.getMessage(errCode), statusCode);
            notifyFailure(error);
        }

        @Override
        public void onRetry(Object requestTag, int attemptCount, String lastMessage, boolean willContinue) {
            AnalyticsReporter.getInstance().reportRetry(attemptCount, lastMessage, willContinue);
        }
    };


    /**
     * Copies the callback into a local first, so the null check and the call use the same
     * reference even if cancel runs in between.
     */
    private void notifyFailure(ErrorDescription error) {
        Callback listener = callback;
        if (listener != null) listener.onOptionsNotReceived(error);
    }

    public interface Callback {
        void onOptionsReceived(DownloadOptions options);

        void onOptionsNotReceived(ErrorDescription error);
    }
}
