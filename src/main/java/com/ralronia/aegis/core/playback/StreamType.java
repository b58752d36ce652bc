package com.ralronia.aegis.core.playback;

/**
 * Defines the stream types supported: DASH and HLSE.
 */
enum StreamType {

    /**
     * The DASH stream type, carrying the string value "dash".
     */
    DASH("dash"),

    /**
     * Any type other than DASH is played by HlsPlayer in PlayerDelegate.
     */
    HLSE("hlse");

    private final String value;

    StreamType(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
