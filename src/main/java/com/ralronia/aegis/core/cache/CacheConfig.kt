package com.ralronia.aegis.core.cache

/**
 * Configuration for the ExoPlayer [SimpleCache] instance.
 */
public class CacheConfig {
    /**
     * Maximum cache size in bytes.
     * Default: 90 MB.
     */
    public val maxCacheSize: Long = 90L * 1024L * 1024L

    /**
     * Segment size in bytes.
     * Default: 5 MB.
     */
    public val segmentSize: Long = 5L * 1024L * 1024L

    /**
     * Empty companion object; extension members can be declared on CacheConfig.Companion.
     */
    public companion object
}
