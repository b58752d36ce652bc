package com.ralronia.aegis.core.playback;

/** Where an error came from: a message (or type), the HTTP status (-1 if none), the url and details. */
public final class ErrorDetail {

    public final String message;
    public final int statusCode;
    public final String url;
    public final String detail;

    public ErrorDetail(String message, int statusCode, String url, String detail) {
        this.message = message;
        this.statusCode = statusCode;
        this.url = url;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return message + " (" + statusCode + ")" + (url != null ? " " + url : "")
                + (detail != null ? ": " + detail : "");
    }
}
