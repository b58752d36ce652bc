/*
 * Sets up one process-wide media cache and the Media3 factory chain that reads through it, then
 * hands out the cache-backed factory. All state lives in the companion object. obtain or
 * initialize must run before requireCacheDataSourceFactory, because the factories are lateinit and
 * only initialize assigns them. The first successful initialize fixes the configuration for the
 * rest of the process.
 */
package com.ralronia.aegis.core.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal class CacheManager(private val context: Context) {
    internal companion object {
        /**
         * Assigned before the cache and factories are built, so a non-null value marks that
         * initialize has started.
         */
        private var instance: CacheManager? = null
        private var config: CacheConfig? = null

        // single media cache, backed by a StandaloneDatabaseProvider
        private lateinit var simpleCache: SimpleCache

        private lateinit var mHttpDataSourceFactory: HttpDataSource.Factory
        private lateinit var mDefaultDataSourceFactory: DefaultDataSource.Factory
        private lateinit var mDataSinkFactory: CacheDataSink.Factory
        private lateinit var mCacheDataSource: CacheDataSource.Factory

        @JvmStatic
        fun obtain(context: Context): CacheManager {
            val currentInstance = instance
            if (currentInstance != null) {
                return currentInstance
            }
            val config = CacheConfig()
            return initialize(context.applicationContext, config)
        }

        @JvmStatic
        fun initialize(context: Context, config: CacheConfig): CacheManager {
            val currentInstance = instance
            if (currentInstance != null) {
                return currentInstance
            }

            val newInstance = CacheManager(context)
            instance = newInstance

            Companion.config = config

            // store in the app cache dir
            val cacheDir = File(context.cacheDir, "media")
            // Evicts least recently used content once the total passes maxCacheSize, which is
            // 94,371,840 bytes by default.
            val evictor = LeastRecentlyUsedCacheEvictor(config.maxCacheSize)
            val databaseProvider = StandaloneDatabaseProvider(context)
            simpleCache = SimpleCache(cacheDir, evictor, databaseProvider)

            // upstream HTTP source, following cross-protocol redirects
            mHttpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
            mHttpDataSourceFactory.createDataSource()

            // Wraps the HTTP factory so non-HTTP URIs such as files, assets and content URIs can
            // also be read.
            mDefaultDataSourceFactory = DefaultDataSource.Factory(context, mHttpDataSourceFactory)
            mDefaultDataSourceFactory.createDataSource()

            mDataSinkFactory = CacheDataSink.Factory()
                .setCache(simpleCache)
                .setBufferSize(20 * 1024)
            mDataSinkFactory.createDataSink()

            // on cache errors, read from upstream instead
            mCacheDataSource = CacheDataSource.Factory()
                .setCache(simpleCache)
                .setCacheWriteDataSinkFactory(mDataSinkFactory)
                .setCacheReadDataSourceFactory(mDefaultDataSourceFactory)
                .setUpstreamDataSourceFactory(mHttpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            mCacheDataSource.createDataSource()

            return newInstance
        }
    }

    /**
     * Returns the shared factory built in initialize. Calling it before that throws
     * UninitializedPropertyAccessException.
     */
    fun requireCacheDataSourceFactory(): CacheDataSource.Factory {
        return mCacheDataSource
    }
}
