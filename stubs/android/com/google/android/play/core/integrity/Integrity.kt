// Stand-in for Google Play Integrity's Standard API (com.google.android.play.core.integrity), whose service is
// Google Play on the device: this host has no Play Store, so preparing a token provider fails as it does on a
// device without Play (status -9, Play services not found). No token is ever made.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object IntegrityManagerFactory {
    @JvmStatic
    fun createStandard(context: Context): StandardIntegrityManager = StandardIntegrityManager(context)
}

class StandardIntegrityManager internal constructor(private val context: Context) {

    fun prepareIntegrityToken(request: PrepareIntegrityTokenRequest): Task<StandardIntegrityTokenProvider> =
        Task.forException(ApiException(-9, "Play services not found on this device (project ${request.cloudProjectNumber})"))

    class PrepareIntegrityTokenRequest private constructor(val cloudProjectNumber: Long) {
        class Builder internal constructor() {
            private var cloudProjectNumber = 0L
            fun setCloudProjectNumber(n: Long): Builder = apply { cloudProjectNumber = n }
            fun build() = PrepareIntegrityTokenRequest(cloudProjectNumber)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class StandardIntegrityTokenRequest private constructor(val requestHash: String?) {
        class Builder internal constructor() {
            private var requestHash: String? = null
            fun setRequestHash(hash: String?): Builder = apply { requestHash = hash }
            fun build() = StandardIntegrityTokenRequest(requestHash)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    interface StandardIntegrityTokenProvider {
        fun request(request: StandardIntegrityTokenRequest): Task<StandardIntegrityToken>
    }

    interface StandardIntegrityToken {
        fun token(): String
    }
}
