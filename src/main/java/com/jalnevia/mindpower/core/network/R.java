package com.jalnevia.mindpower.core.network;

public final class R {
    private R() {
    }
}
