/*
 * Lists four token sources, each keeping a string value equal to its own name.
 */
package com.ralronia.aegis.core.playback;

enum TokenSource {

    SDK("SDK"),
    SERVER("SERVER"),
    CLIENT("CLIENT"),
    NONE("NONE");

    private final String value;

    TokenSource(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
