package com.ralronia.aegis.core.captions;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches metadata over HTTP on a background thread.
 */
public final class MetadataFetcher {

    public interface Callback {
        /** Called if the metadata fetch was successful.
         * @param requestTag tag Object of the request that was successful
         * @param statusCode HTTP status code (200)
         * @param body response body
         */
        void onSuccess(Object requestTag, int statusCode, String body);

        /** Called if the metadata fetch was unsuccessful.
         * @param requestTag tag Object of the request that failed
         * @param statusCode response status code or -1 if no response was received
         * @param body response body if any
         * @param error exception object if available
         */
        void onError(Object requestTag, int statusCode, String body, Throwable error);
    }

    private static final String TAG = "MF";
    private Callback callback = null;

    /**
     * One worker thread per instance, so fetches run one after another in posting order.
     */
    private final HandlerThread thread = new HandlerThread(TAG);
    private final Handler workerHandler;

    // fields to pass on to results handler
    private String url;
    /**
     * These fields hold a single request. fetch overwrites them, and queued work reads them when
     * it runs, so start a new fetch only after the previous result arrives.
     */
    private Handler resultHandler;
    private Object requestTag;

    public MetadataFetcher() {
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    /** Should be called for clean up when this class is finished or not in use.
     */
    public synchronized void stop() {
        // Set under the same lock the delivery runnables take, so a result already posted finds
        // null and is dropped.
        callback = null;
        // Pending work on the worker thread is discarded.
        thread.quit();
    }

    /** Fetch metadata. Results will be provided through {@link Callback}
     * @param url absolute url to fetch the metadata at
     * @param requestTag Object to identify this fetch request after the callback
     * @param callback implementation for receiving results
     */
    public synchronized void fetch(final String url, Object requestTag, Callback callback) {
        // Results are posted back to the thread calling fetch, which must have a Looper.
        resultHandler = new Handler(Looper.myLooper());
        this.url = url;
        this.requestTag = requestTag;
        this.callback = callback;
        workerHandler.post(new Runnable() { @Override public void run() {
            try {
                performRequest();
            } catch (RuntimeException exception) {
                Log.e(TAG, Log.getStackTraceString(exception));
                deliverError(-1, null, exception);
            }
        }});
    }

    private void performRequest() {
        // Stays -1 if the failure happens before any response code is read.
        int statusCode = -1;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();

            urlConnection.setRequestProperty("vdo-sdk", "Aegis/1.26.2");
            urlConnection.setRequestMethod("GET");
            statusCode = urlConnection.getResponseCode();

            // Only 200 counts as success. Other 2xx codes go to the error path with their body.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                String body = readStream(inputStream);
                deliverSuccess(statusCode, body);

            } else {
                Log.e(TAG, "meta failed: " + statusCode);
                InputStream errorStream = urlConnection.getErrorStream();
                String errorBody = readStream(errorStream);
                deliverError(statusCode, errorBody, null);
            }
        }
        catch (IOException|IllegalArgumentException e) {
            Log.e(TAG, "error: " + e.toString() + "\n" + Log.getStackTraceString(e));
            deliverError(statusCode, null, e);
        }
    }

    /**
     * readLine drops line breaks, so the body is returned joined without newlines, decoded with
     * the platform default charset.
     */
    private String readStream(InputStream stream) throws IOException{
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer buffer = new StringBuffer();
        String line;
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        reader.close();
        return buffer.toString();
    }

    private void deliverSuccess(final int statusCode, final String body) {
        resultHandler.post(new Runnable() { @Override public void run() {
            // The lock shared with stop means a callback either runs before stop or not at all.
            synchronized (MetadataFetcher.this) {
                if (callback != null) {
                    callback.onSuccess(requestTag, statusCode, body);
                }
            }
        }});
    }

    private void deliverError(final int statusCode, final String body, final Throwable e) {
        resultHandler.post(new Runnable() { @Override public void run() {
            synchronized (MetadataFetcher.this) {
                if (callback != null) {
                    callback.onError(requestTag, statusCode, body, e);
                }
            }
        }});
    }
}
