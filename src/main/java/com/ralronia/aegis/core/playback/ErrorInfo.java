package com.ralronia.aegis.core.playback;

/**
 * Container class for a playback error.
 */
public final class ErrorInfo {

    /**
     * Error code.
     */
    public final int code;

    /**
     * String message describing error.
     */
    public final String message;

    /**
     * Error related details like url, responseCode, throwableStackTrace etc.
     */
    public final ErrorDetail detail;

    /**
     * Fields are final and set once; DashPlayer sends instances as the handler message object.
     */
    public ErrorInfo(int code, String message, ErrorDetail detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
