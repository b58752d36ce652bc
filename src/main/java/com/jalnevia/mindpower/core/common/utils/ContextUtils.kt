package com.jalnevia.mindpower.core.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import java.io.File

/** True when the active network has internet access. */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** The Activity this context is or wraps, if any. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Deletes a downloaded audio file, given as its file Uri or as its name in the audio cache
 * directory where the download worker writes it.
 */
fun Context.deleteAudioFile(audioName: String): Boolean {
    val path = Uri.parse(audioName).path ?: return false
    val file = File(path).takeIf { it.isAbsolute } ?: File(File(cacheDir, "audio"), path)
    return file.delete()
}
