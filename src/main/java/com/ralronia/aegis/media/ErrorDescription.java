/*
 * Immutable value for one player error. toString prints the three fields as ErrorDescription{code,
 * message, http status} for logs.
 */
package com.ralronia.aegis.media;

/**
 * An error reported by the player: the SDK's error code, its message and the HTTP status of the
 * request that failed (-1 when no request was involved).
 */
public final class ErrorDescription {

    public final int errorCode;
    public final String errorMsg;
    public final int httpStatusCode;

    public ErrorDescription(int errorCode, String errorMsg, int httpStatusCode) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.httpStatusCode = httpStatusCode;
    }

    @Override
    public String toString() {
        // A null message prints as the word null.
        return "ErrorDescription{" + errorCode + ", " + errorMsg + ", http " + httpStatusCode + "}";
    }
}
