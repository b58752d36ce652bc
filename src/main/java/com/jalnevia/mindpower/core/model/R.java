package com.jalnevia.mindpower.core.model;

public final class R {
    private R() {
    }
}
