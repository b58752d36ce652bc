package com.ralronia.aegis.cast;

/** Told when a Cast session becomes available or goes away. */
public interface CastSessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
