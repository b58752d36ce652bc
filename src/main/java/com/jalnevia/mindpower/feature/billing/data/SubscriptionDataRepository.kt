/*
 * Tracks subscription state for the billing feature by combining a billing client wrapper, the
 * local user table and a remote billing service. Construction opens the billing connection and
 * starts two coroutines on a shared IO scope. One clears the loading flag if no connection is up
 * after ten seconds. The other reacts to each purchases emission by posting a token to the server,
 * marking the stored user premium and publishing the outcome. Callers start purchases or restores
 * through the wrapper and call terminateBillingConnection to cancel the scope and close the
 * connection.
 */
package com.jalnevia.mindpower.feature.billing.data

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingFlowParams
import com.jalnevia.mindpower.core.database.dao.UserDao
import com.jalnevia.mindpower.core.network.service.BillingService
import com.jalnevia.mindpower.feature.billing.BillingClientWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SubscriptionDataRepository @Inject constructor(
    private val billingClientWrapper: BillingClientWrapper,
    private val userDao: UserDao,
    private val service: BillingService,
) {

    /**
     * SupervisorJob keeps a failure in one child from cancelling the other; the scope is cancelled
     * only in terminateBillingConnection.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Passed to startBillingConnection; here it is read only by the ten-second timeout check.
     */
    private val connectionState = MutableStateFlow(false)

    private val _purchaseState = MutableStateFlow(false)
    val purchaseState = _purchaseState.asStateFlow()

    private val _loadingState = MutableStateFlow(true)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Emits only the details stored under "sub_1", skipping maps that lack that key or map it to
     * null.
     */
    val productDetails =
        billingClientWrapper
            .productWithProductDetails
            .filter { products ->
                products.containsKey("sub_1")
            }
            .map { it["sub_1"] }
            .filterNotNull()

    init {
        Log.e(TAG, "::init")

        billingClientWrapper.startBillingConnection(connectionState)

        // Stop showing the loading state if the billing connection is not up after 10 seconds
        scope.launch {
            delay(10000L)
            if (connectionState.value.not()) {
                _loadingState.emit(false)
            }
        }

        scope.launch {
            billingClientWrapper.purchases.collect { purchases ->
                if (purchases.isEmpty()) {
                    _purchaseState.emit(false)

                    return@collect
                }

                val user = userDao.getUser()

                // Only the first purchase's token is posted; any further purchases in the list are
                // ignored.
                val token = purchases[0].purchaseToken
                val result = service.postTokenSubscription(token)

                if (!result.isSuccessful) {
                    Log.e(TAG, "response=$result")

                    // Retry sending the token once before giving up
                    val resultSecondAttempt = service.postTokenSubscription(token)

                    if (!resultSecondAttempt.isSuccessful) {
                        Log.e(TAG, "response=$resultSecondAttempt")

                        _purchaseState.emit(false)

                        return@collect
                    }
                }

                // The user is read before the post, so with no stored user purchaseState still
                // becomes true but nothing is written.
                if (user != null) {
                    userDao.updateUser(user.copy(premium = true))
                }

                _purchaseState.emit(true)
            }
        }
    }

    /**
     * Emits the body on success or null on a non-success response; on an exception it logs and
     * completes without emitting anything.
     */
    suspend fun getMessage() = flow {
        try {
            val response = service.getMessageFromOwner()

            if (response.isSuccessful) {
                emit(response.body())
            } else {
                emit(null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "get message failed, $e")
        }
    }
        .flowOn(Dispatchers.IO)

    fun buySub(
        activity: Activity,
        params: BillingFlowParams,
    ) {
        billingClientWrapper.launchBillingFlow(activity, params)
    }

    fun restoreSub() {
        billingClientWrapper.queryPurchases()
    }

    fun terminateBillingConnection() {
        // After this both init coroutines are stopped and nothing here restarts them.
        scope.cancel()

        billingClientWrapper.terminateBillingConnection()
    }

    companion object {
        private const val TAG = "SubscriptionDataRepository"
    }
}
