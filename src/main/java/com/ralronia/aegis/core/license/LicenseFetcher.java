/*
 * Turns the callback-based integrity token request into a blocking call. getLicense starts the
 * request on a private handler thread and waits until onToken or onError stores a result and wakes
 * it. The constructor starts the thread, and whichever callback arrives quits it.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.integrity.PlayIntegrityHandler;
import com.ralronia.aegis.core.playback.ErrorInfo;

public class LicenseFetcher implements PlayIntegrityHandler.IntegrityCallback {

    private IntegrityToken licenseResult;
    private ErrorInfo error;
    private final ConditionVariable condition;
    private final PlayIntegrityHandler loader;
    private final HandlerThread thread;

    public LicenseFetcher(@NonNull Context context, @NonNull String cloudProjectNumber, @NonNull String nonce) {
        loader = new PlayIntegrityHandler(context, cloudProjectNumber, nonce);
        condition = new ConditionVariable();
        thread = new HandlerThread("SNHC");
        thread.start();
    }

    public IntegrityToken getLicense() throws LicenseException {
        // Closing first resets the condition, so block waits for this request instead of returning
        // at once after an earlier open.
        condition.close();
        new Handler(thread.getLooper()).post(() -> {
            loader.start(this);
        });
        condition.block();
        // A stored error takes precedence over any token and is rethrown wrapped in
        // LicenseException.
        if (error != null) throw new LicenseException(error);
        return licenseResult;
    }

    @Override
    public void onToken(IntegrityToken integrityToken) {
        // The result is stored before open, so the waiting thread reads it once block returns.
        licenseResult = integrityToken;
        thread.quit();
        condition.open();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        error = errorInfo;
        thread.quit();
        condition.open();
    }

    public static final class LicenseException extends Exception {
        public final ErrorInfo licenseError;
        public LicenseException(ErrorInfo errorInfo) {
            licenseError = errorInfo;
        }
    }
}
