package com.ralronia.aegis.core.analytics;

public final class ApiUrls {

    /**
     * Where the SDK's hosts are reached: the system property "mindpower.aegis.url" holds a base
     * that each host name is appended to (default: the stand-in server on this machine).
     */
    public static String host(String hostName) {
        String base = System.getProperty("mindpower.aegis.url", "http://127.0.0.1:8080/aegis/");
        return (base.endsWith("/") ? base : base + "/") + hostName;
    }

    static String baseUrl() {
        return host("stats.example") + "/api/v2/";
    }

    /**
     * Resolves to baseUrl() followed by "update/", keeping the trailing slash.
     */
    static String updateUrl() {
        return baseUrl() + "update/";
    }

}
