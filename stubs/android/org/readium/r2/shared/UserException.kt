// Stand-in for the Readium toolkit's UserException (org.readium.r2.shared), which no registry here serves:
// an error whose message can be shown to the reader.
package org.readium.r2.shared

import android.content.Context

open class UserException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    fun getUserMessage(context: Context): String = message ?: javaClass.simpleName
}
