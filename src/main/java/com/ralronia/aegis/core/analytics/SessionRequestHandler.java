/*
 * Runs analytics HTTP requests away from the caller's thread. putAsync and postAsync build the
 * URL, wrap it with body and callback in a PendingRequest, and post a message to a Handler bound
 * to a dedicated HandlerThread; handleMessage dispatches each message by code to the blocking
 * doPut or doPost, so requests run one at a time in the order sent. A PUT reads the response,
 * takes its "session" field and passes it to the callback, while a POST only logs its response.
 * close quits the thread once the messages already due have run. Subclasses can override configure
 * to adjust each connection.
 */
package com.ralronia.aegis.core.analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** Request handler that makes the network requests on a background handler thread.
 */
class SessionRequestHandler implements SessionApi, Handler.Callback {

    private static final String TAG = "DefaultRH";
    /**
     * Message codes; handleMessage uses them to pick doPut or doPost.
     */
    private static final int MSG_PUT = 1;
    private static final int MSG_POST = 2;

    private final HandlerThread thread = new HandlerThread(TAG + ":NetworkThread");
    private final Handler handler;

    SessionRequestHandler() {
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public void putAsync(String url, String requestText, SessionFactory.ResultCallback callback) throws MalformedURLException {
        // A malformed URL throws here on the caller's thread, before anything is queued.
        URL urlObj = new URL(url);
        PendingRequest request = new PendingRequest(urlObj, requestText, callback);
        handler.obtainMessage(MSG_PUT, request).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PUT:
                PendingRequest putRequestData = (PendingRequest) msg.obj;
                try {
                    // An IOException from opening, sending or getting the status skips
                    // notifyResult, so the callback is not called at all; it gets null only when
                    // reading or parsing the response fails.
                    doPut(putRequestData.url, putRequestData.body, putRequestData.callback);
                }
                catch (IOException e) {
                    DebugLog.logError(TAG, "put err: " + Log.getStackTraceString(e));
                }
                // Returning true marks the message as handled.
                return true;

            case MSG_POST:
                PendingRequest postRequestData = (PendingRequest) msg.obj;
                try {
                    doPost(postRequestData.url, postRequestData.body);
                }
                catch (IOException e) {
                    DebugLog.logError(TAG, "patch err: " + Log.getStackTraceString(e));
                }
                return true;

            default:
                // Unknown codes return false, leaving the message to the Handler's own
                // handleMessage.
                return false;
        }
    }

    @Override
    public void close() {
        thread.quitSafely();
    }

    /**
     * Runs after the method and content type are set but before the body is written, so overrides
     * can still add headers or timeouts.
     */
    protected void configure(HttpURLConnection con) {}

    @Override
    public void postAsync(String url, String requestText) throws MalformedURLException {
        URL urlObj = new URL(url);
        PendingRequest request = new PendingRequest(urlObj, requestText, null);
        handler.obtainMessage(MSG_POST, request).sendToTarget();
    }

    /** blocking method for making PUT request
     */
    private void doPut(URL url, String requestBody, SessionFactory.ResultCallback cb) throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setDoOutput(true);
        con.setRequestMethod("PUT");
        con.setRequestProperty("Content-Type", "application/json"); // request body is JSON
        configure(con);

        // Getting the output stream connects and starts sending the request.
        OutputStreamWriter osw = new OutputStreamWriter(con.getOutputStream());
        osw.write(requestBody); // set PUT request body
        osw.flush();
        osw.close();

        con.connect(); // blocks until this connection succeeds

        // read response data
        int responseCode = con.getResponseCode();
        DebugLog.logDebug(TAG, "put response code = " + responseCode);
        // The response body is read and parsed only when a callback was supplied.
        if (cb != null) {
            DebugLog.logDebug(TAG, "response msg = " + responseCode + " " + con.getResponseMessage());

            DebugLog.logDebug(TAG, "response content type = " + con.getContentType());

            String result;
            try {
                String respStr = readResponse(con);
                DebugLog.logDebug(TAG, "response = " + respStr);
                // For a body {"session":"s1"} the result is "s1"; without that key a JSONException
                // is thrown and the result becomes null.
                result = parseSession(respStr);
            }
            catch (IOException|JSONException e) {
                DebugLog.logError(TAG, Log.getStackTraceString(e));
                result = null;
            }
            // The callback runs on the network thread, not on the thread that called putAsync.
            notifyResult(result, cb);
        }
    }

    /** blocking method for making POST request
     */
    private void doPost(URL url, String requestBody) throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/json"); // request body is JSON
        configure(con);

        OutputStreamWriter osw = new OutputStreamWriter(con.getOutputStream());
        osw.write(requestBody); // set POST request body
        osw.flush();
        osw.close();

        con.connect(); // blocks until this connection succeeds

        // read response data
        int responseCode = con.getResponseCode();
        DebugLog.logDebug(TAG, "post response code = " + responseCode);
        DebugLog.logDebug(TAG, "response msg = " + responseCode + " " + con.getResponseMessage());
        DebugLog.logDebug(TAG, "response content type = " + con.getContentType());
        try {
            DebugLog.logDebug(TAG, "response = " + readResponse(con));
        }
        catch (IOException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    /** Delivers the result to the callback, logging any failure thrown by it.
     * @param result nullable result string
     */
    private void notifyResult(final String result, final SessionFactory.ResultCallback callback) {
        try {
            // Catching here keeps an exception from the callback from escaping handleMessage on
            // the network thread.
            callback.onResult(result);

        }
        catch (Exception e) {
            DebugLog.logError(TAG, "init callback failure " + Log.getStackTraceString(e));
        }
    }

    /** Reads the response string after a request was made on supplied URLConnection
     * @param con HttpURLConnection input stream should be read from
     * @return response in string format
     * @throws IOException on error reading response
     */
    private String readResponse(HttpURLConnection con) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream inputStream;

        // read from appropriate input stream
        int responseCode = con.getResponseCode();
        // For 204 the text "204" starts with "2", so the input stream is read; for 404 the error
        // stream is read instead.
        if (String.valueOf(responseCode).startsWith("2")){ // a 2xx response code means there is no error
            inputStream = new BufferedInputStream(con.getInputStream());
        }
        else {
            inputStream = new BufferedInputStream(con.getErrorStream());
        }

        // readLine drops line terminators, so a multi-line body is joined into one line, which
        // JSON parsing tolerates.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }

        inputStream.close();

        return sb.toString();
    }

    private String parseSession(String requestResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(requestResult);
        return jsonObject.getString("session");
    }

    /**
     * Carried as msg.obj; callback is null for POST requests.
     */
    private static class PendingRequest {
        URL url;
        String body;
        SessionFactory.ResultCallback callback;

        PendingRequest(URL url, String body, SessionFactory.ResultCallback callback) {
            this.url = url;
            this.body = body;
            this.callback = callback;
        }
    }
}
