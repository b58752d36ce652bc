package com.ralronia.aegis.core.analytics;

public final class ApiUrls {

    static String baseUrl() {
        return "https://stats.example/api/v2/";
    }

    /**
     * Resolves to baseUrl() followed by "update/", keeping the trailing slash.
     */
    static String updateUrl() {
        return baseUrl() + "update/";
    }

}
