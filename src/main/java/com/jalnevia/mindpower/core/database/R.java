package com.jalnevia.mindpower.core.database;

public final class R {
    private R() {}
}
