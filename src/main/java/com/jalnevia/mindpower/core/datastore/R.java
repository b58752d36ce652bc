package com.jalnevia.mindpower.core.datastore;

public final class R {
    private R() {
    }
}
