package com.ralronia.aegis.core.logging

import android.util.Log

/** The SDK's log. */
object VdoLog {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
