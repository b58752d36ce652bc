/*
 * Keeps billing and special-message flags in local storage and refreshes them from the billing
 * service. fetchBillingState writes whichever fields the service returns into the store, and
 * billingState and getMessageState only read back what was last saved, so callers see new values
 * only after a fetch has finished.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.service.BillingService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppSettingsRepository @Inject constructor(
    private val billingService: BillingService,
    private val dataStore: DataStoreManager
) {

    /**
     * Read from the local store, so this reflects the last saved state, not a live server value;
     * false until a state is saved.
     */
    val billingState: Flow<Boolean>
        get() = dataStore.getBillingStateStream().map { it ?: false }

    suspend fun getMessageState(): Boolean {
        return dataStore.getSpecialMessage()
    }

    suspend fun fetchBillingState() {
        Log.e(TAG, "::fetchBillingState")
        try {
            val result = billingService.getSpecialOfferStatus()
            Log.e(TAG, "::fetchBillingState result")
            if (result.isSuccessful) {
                Log.e(TAG, "::fetchBillingState result isSuccessful")
                val isActive = result.body()?.isActive
                val showMessage = result.body()?.showMessage
                // Each field is saved only when present, so a missing value keeps the earlier
                // stored one; an unsuccessful response writes nothing.
                isActive?.let { dataStore.saveBillingState(it) }
                showMessage?.let { dataStore.saveSpecialMessage(it) }
                Log.e(TAG, "::fetchBillingState  isActive=$isActive, showMessage=$showMessage")
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers cannot tell whether the refresh
            // happened.
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        private val TAG = AppSettingsRepository::class.simpleName
    }

}
