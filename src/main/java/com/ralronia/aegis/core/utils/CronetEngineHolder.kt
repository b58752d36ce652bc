/*
 * Builds one process-wide CronetEngine with Brotli, HTTP/2 and QUIC enabled, and hands out the
 * shared holder through getInstance. Only the context from the first call is used; later contexts
 * are ignored.
 */
package com.ralronia.aegis.core.utils

import android.content.Context
import org.chromium.net.CronetEngine

class CronetEngineHolder(context: Context?) {
    val cronetEngine: CronetEngine

    init {
        cronetEngine = CronetEngine.Builder(context)
            .enableBrotli(true)
            .enableHttp2(true)
            .enableQuic(true)
            .build()
    }

    companion object ConnectionProvider {
        private var instance: CronetEngineHolder? = null

        @JvmStatic
        fun getInstance(context: Context?): CronetEngineHolder? {
            // Locking on the class makes the null check and the creation a single step across
            // threads.
            synchronized(CronetEngineHolder::class.java) {
                if (instance == null)
                    instance = CronetEngineHolder(context)
                return instance
            }
        }
    }
}
