// Stand-in for media3's Cronet data source (androidx.media3:media3-datasource-cronet), which is not in the
// build's locked libraries: the factory takes a Cronet engine and an executor and serves HTTP over media3's
// DefaultHttpDataSource. The SDK only asks for it once a Cronet engine was built, which the Cronet stand-in
// never does on this host. Replace with the served artifact if the build locks it.
package androidx.media3.datasource.cronet

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import org.chromium.net.CronetEngine
import java.util.concurrent.Executor

class CronetDataSource private constructor() {
    class Factory(private val engine: CronetEngine, private val executor: Executor) : DataSource.Factory {
        private val http = DefaultHttpDataSource.Factory()
        /**
         * Ignores engine and executor, unlike media3, whose source sends requests through the
         * Cronet engine.
         */
        override fun createDataSource(): DataSource = http.createDataSource()
    }
}
