/*
 * Fetches a metadata document by HTTP GET on its own worker thread and reports the result, each
 * retry and any final failure back to the thread that called fetch. fetch queues a job that stores
 * the URL, token and callback in shared fields and resets the retry state. doFetch then retries by
 * recursion: it first drops the Cronet proxy, and later also switches to a fallback host. Every
 * notification re-checks the callback under the instance lock, so after release nothing more is
 * delivered.
 */
package com.ralronia.aegis.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.core.analytics.ApiUrls;
import com.ralronia.aegis.core.utils.CronetEngineHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaFetcher {

    private static final String TAG = "MF";

    /**
     * All three methods run on the Looper of the thread that called fetch. The token and metaUrl
     * arguments echo the job, so results can be matched to their requests.
     */
    public interface Callback {
        void onResult(Object token, int code, String msg, long elapsedTime, String metaUrl);
        void onError(Object token, int code, String errorMsg, Throwable throwable, String metaUrl);
        void onRetry(Object token, int retryCode, String metaUrl, boolean useMetaProxy);
    }

    // base worker thread
    private final HandlerThread workerThread;
    private final Handler workerHandler;

    // current fetch job
    private String url;
    private Object token;
    private Callback callback = null;
    private boolean released = false;

    // callback thread
    private Handler callbackHandler;

    // retry parameters
    private int retryCount = 0;
    /**
     * Summed over every attempt of the current job. Retries stop once it reaches 60000 ms, and
     * onResult receives this sum rather than the time of the last attempt alone.
     */
    private long totalElapsed = 0L;
    private boolean useFallbackHost = false;
    /**
     * Starts true, so the first attempt uses Cronet. A retry that changes transport clears it, and
     * such a retry made while it is already clear sets useFallbackHost.
     */
    private boolean useProxy = true;

    private Context context;

    public MetaFetcher(Context context) {
        this.context = context;
        this.workerThread = new HandlerThread("MF");
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
    }

    public synchronized void fetch(String metaUrl, Object token, Callback callback) {
        // The calling thread must have a Looper, since every callback for this job is posted
        // through this handler.
        Handler handler = new Handler(Looper.myLooper());

        // Jobs run one at a time on the worker, so a second fetch waits until the first has
        // finished with all its retries and sleeps.
        this.workerHandler.post(() -> {
            synchronized (this) {
                if (this.released) {
                    return;
                }
                this.callbackHandler = handler;
                this.url = metaUrl;
                this.token = token;
                this.callback = callback;
            }
            // Only the worker thread touches these fields, so they sit outside the lock. Each job
            // starts with five retries available, the proxy on and the primary host.
            retryCount = 0;
            totalElapsed = 0L;
            useFallbackHost = false;
            useProxy = true;
            try {
                doFetch();
            } catch (RuntimeException e) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
                notifyError(-1, null, e);
            }
        });
    }

    public synchronized void release() {
        this.callback = null;
        this.released = true;
        // quit drops jobs still waiting in the queue. A job that is already running continues, but
        // its callbacks are suppressed because callback is now null.
        this.workerThread.quit();
    }

    /**
     * The callback, token and URL are captured on the worker before posting, so the delivered
     * values belong to the job that produced them. The callback fires only while this.callback is
     * still non-null, and release clears it.
     */
    private void notifyResult(int code, String message, long elapsedTime) {
        Callback cb = this.callback;
        Object t = this.token;
        String u = this.url;
        this.callbackHandler.post(() -> {
            synchronized (this) {
                if (this.callback != null && cb != null) {
                    cb.onResult(t, code, message, elapsedTime, u);
                }
            }
        });
    }

    private void notifyError(int code, String message, Throwable throwable) {
        Callback cb = this.callback;
        Object t = this.token;
        String u = this.url;
        this.callbackHandler.post(() -> {
            synchronized (this) {
                if (this.callback != null && cb != null) {
                    cb.onError(t, code, message, throwable, u);
                }
            }
        });
    }

    private void notifyRetry(int code, String metaUrl, boolean useMetaProxy) {
        Callback cb = this.callback;
        Object t = this.token;
        this.callbackHandler.post(() -> {
            synchronized (this) {
                if (this.callback != null && cb != null) {
                    cb.onRetry(t, code, metaUrl, useMetaProxy);
                }
            }
        });
    }

    // runs on worker thread
    private void doFetch() {
        // Stays -1 when an exception is thrown before any status arrives, so handleError reports
        // -1 for connection failures.
        int response = -1;
        try {
            long timeStarted = System.currentTimeMillis();
            int connectTimeout = Math.round(12000.0F);

            // The url field itself is rewritten, so later attempts and the URL passed to callbacks
            // keep the fallback host.
            if (useFallbackHost) {
                url = url.replace(ApiUrls.host("dev.media-host.example") + "/api/meta/",
                        ApiUrls.host("meta.media-host.example") + "/api/meta/");
            }
            URL u = new URL(url);

            VdoUtils.setCronetSupport(context, useProxy);
            HttpURLConnection c = useProxy
                    ? (HttpURLConnection) CronetEngineHolder.getInstance(context).getCronetEngine().openConnection(u)
                    : (HttpURLConnection) u.openConnection();
            c.setRequestProperty("vdo-sdk", "Aegis/1.26.2");
            c.setRequestMethod("GET");
            c.setConnectTimeout(connectTimeout);
            response = c.getResponseCode();

            VdoUtils.logDebug(TAG, "resp code " + response);

            if (response == HttpURLConnection.HTTP_OK) {
                String responseString = readStream(c.getInputStream());
                try {
                    // json logging
                    JSONObject j = new JSONObject(responseString);
                    VdoUtils.logDebug(TAG, "resp: \n" + j.toString(2));
                } catch (JSONException | NullPointerException je) {
                    // no json
                    VdoUtils.logDebug(TAG, "resp " + responseString);
                }
                long elapsedTime = System.currentTimeMillis() - timeStarted;
                notifyResult(response, responseString, totalElapsed += elapsedTime);
            } else {
                VdoUtils.logWarning(TAG, "meta failed: " + response);

                // no retry for client errors 400 to 404
                if (response >= 400 && response <= 404) {
                    // Raising the count to the limit makes the retry test below fail. Statuses
                    // 400–404 therefore go straight to onError with the error body.
                    retryCount = 5;
                }

                long elapsedTime = System.currentTimeMillis() - timeStarted;
                totalElapsed += elapsedTime;
                // The 12000 ms connect timeout also sets the spacing between attempts. Example: an
                // attempt that took 3000 ms waits 9000 ms before the next one, and one that took
                // 15000 ms waits 0.
                long timeToNextTry = Math.max(0, connectTimeout - elapsedTime);

                // do retry
                if (retryCount < 5
                        && totalElapsed < 60000L) {
                    // Only statuses below 400 or from 600 up change the transport; statuses
                    // 405–599 retry with the same settings. Traced from the start of a job: the
                    // first such failure turns the proxy off, and the second also moves to the
                    // fallback host.
                    if (response < 400 || response >= 600) {
                        if (!useProxy) {
                            useFallbackHost = true;
                        }
                        useProxy = false;
                    }
                    notifyRetry(response, url, useProxy);
                    retryCount++;
                    Thread.sleep(timeToNextTry);
                    doFetch();
                } else {
                    notifyError(response, readStream(c.getErrorStream()), null);
                    // reset retry count
                    retryCount = 0;
                }
            }
        } catch (Exception e) {
            handleError(response, e);
        }
    }

    /**
     * Thrown exceptions, including I/O errors and an interrupted sleep, retry at once with no wait
     * and switch transport the same way a non-HTTP status does. The warning is logged only after
     * the nested retry returns, and after five retries the exception goes to onError.
     */
    private void handleError(int responseCode, Exception e) {
        if (retryCount < 5) {
            notifyRetry(responseCode, url, useProxy);
            retryCount++;
            if (!useProxy) {
                useFallbackHost = true;
            }
            useProxy = false;
            doFetch();
            VdoUtils.logWarning(TAG, "error: " + e + "\n"
                    + Log.getStackTraceString(e));
        } else {
            VdoUtils.logWarning(TAG, "error: " + e + "\n"
                    + Log.getStackTraceString(e));
            notifyError(responseCode, null, e);
        }
    }

    /**
     * Lines are joined without separators, so line breaks in the body are dropped. Bytes are
     * decoded with the platform default charset, and closing the reader also closes the stream.
     */
    private String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }

        reader.close();
        return response.toString();
    }
}
