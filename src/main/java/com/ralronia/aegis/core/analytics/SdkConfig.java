package com.ralronia.aegis.core.analytics;

/** The SDK's own name and version, as sent with every analytics session. */
final class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    static SdkConfig getInstance() {
        return INSTANCE;
    }

    String getSdkId() {
        return "Aegis/1.26.2";
    }
}
