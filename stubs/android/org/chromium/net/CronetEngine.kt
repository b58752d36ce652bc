// Stand-in for Cronet's engine (org.chromium.net, cronet-api), which no registry here serves with a provider:
// like Cronet on a device with no Cronet provider (no native library, no Play services), building an engine
// fails, so the callers go on over the platform's HttpURLConnection.
package org.chromium.net

import android.content.Context
import java.net.URL
import java.net.URLConnection

abstract class CronetEngine {

    abstract fun openConnection(url: URL): URLConnection

    open class Builder(private val context: Context?) {
        fun enableBrotli(value: Boolean): Builder = this
        fun enableHttp2(value: Boolean): Builder = this
        fun enableQuic(value: Boolean): Builder = this

        fun build(): CronetEngine =
            throw RuntimeException("Unable to find any Cronet provider. Have you included all necessary jars?")
    }
}
