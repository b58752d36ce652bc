/*
 * Exposes whether the device has a usable network as a LiveData<Boolean>. When it gains its first
 * active observer, onActive posts a snapshot from updateConnectivity and then registers a
 * default-network callback whose onAvailable and onLost post true or false. onInactive unregisters
 * the callback most recently stored in connectivityManagerCallback. All updates go through
 * postValue, so callback threads can write the value, and only the last value posted before the
 * main thread runs reaches observers.
 */
package com.ralronia.aegis.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.lang.ref.WeakReference

class ConnectivityLiveData(private val reference: WeakReference<Context>): LiveData<Boolean>() {

    /**
     * If the weak reference is already cleared, the null result fails the non-null cast and
     * construction throws.
     */
    private val connectivityManager = reference.get()?.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    /**
     * Assigned by each createNetworkCallback call, so it must be set by onActive before onInactive
     * reads it.
     */
    private lateinit var connectivityManagerCallback : ConnectivityManager.NetworkCallback


    private fun registerTransportCallback() {
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)


        connectivityManager.registerNetworkCallback(
            builder.build(),
            createNetworkCallback()
        )
    }

    private fun updateConnectivity() {
        // The legacy connected flag is posted first; when an active network exists, the transport
        // check below posts again, and that later value wins.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        postValue(activeNetworkInfo != null && activeNetworkInfo.isConnected)
        connectivityManager.activeNetwork?.let { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.let {
                // True only for cellular or Wi-Fi transports, so an active network on another
                // transport such as Ethernet posts false.
                val internetCapability = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        ||capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                postValue(internetCapability)
            } ?: run { postValue(false) }
        }
    }

    private val networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectivity()
        }
    }

    override fun onActive() {
        super.onActive()
        updateConnectivity()
        connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    private fun createNetworkCallback() = object :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }.also {
        connectivityManagerCallback = it
    }

}
