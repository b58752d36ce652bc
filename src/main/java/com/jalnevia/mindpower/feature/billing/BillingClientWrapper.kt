/*
 * Wraps one Play Billing connection and publishes its results as two StateFlows. After a
 * successful setup it queries product details and existing purchases, and later purchases arrive
 * through onPurchasesUpdated. Both purchase paths go through onPurchases, which acknowledges
 * purchases and replaces the list. Queries and launches do nothing unless a ready client exists.
 */
package com.jalnevia.mindpower.feature.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the Play Billing client. One per app; each paywall starts and ends a connection, so the
 * client is built anew on every start.
 */
class BillingClientWrapper(
    private val context: Context
) : PurchasesUpdatedListener {

    /**
     * Null before the first start and after terminate; every use checks for null.
     */
    private var billingClient: BillingClient? = null

    /**
     * Keyed by product id; stays empty until a details query succeeds.
     */
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productWithProductDetails: StateFlow<Map<String, ProductDetails>> =
        _productWithProductDetails.asStateFlow()

    // Only purchased items; empty means unpaid.
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    /**
     * The caller's flow turns true only on a successful setup and false on disconnect; a failed
     * setup leaves it unchanged.
     */
    fun startBillingConnection(billingConnectionState: MutableStateFlow<Boolean>) {
        val client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Stored before the connection completes, so the queries run from the setup callback use
        // this client.
        billingClient = client

        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingConnectionState.value = true
                    // Both queries start only after setup reports OK, because the client cannot
                    // serve requests before then.
                    queryProductDetails()
                    queryPurchases()
                } else {
                    Log.e(TAG, "setup failed: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                billingConnectionState.value = false
            }
        })
    }

    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                LIST_OF_PRODUCTS.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
            .build()
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // associateBy keeps the last entry for a repeated id, so with the single id in
                // LIST_OF_PRODUCTS the map holds one entry, keyed sub_1, when Play finds it.
                _productWithProductDetails.value = productDetailsList.associateBy { it.productId }
            } else {
                Log.e(TAG, "product details: ${billingResult.debugMessage}")
            }
        }
    }

    fun queryPurchases() {
        val client = billingClient ?: return
        // isReady is false after a disconnect until a new start succeeds, so the query is skipped
        // and the call does not fail.
        if (!client.isReady) {
            Log.e(TAG, "queryPurchases: client is not ready")
            return
        }
        // A non-OK result leaves _purchases as it was.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onPurchases(purchaseList)
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val client = billingClient
        if (client == null || !client.isReady) {
            Log.e(TAG, "launchBillingFlow: client is not ready")
            return
        }
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed purchase, or an OK result with no purchases, is only logged and
        // leaves _purchases unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            onPurchases(purchases)
        } else {
            Log.i(TAG, "purchase not made: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private fun onPurchases(purchaseList: List<Purchase>) {
        // Pending purchases are dropped, so a purchase still awaiting payment does not count as
        // paid.
        val purchased = purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Play refunds purchases left unacknowledged, so each purchased item not yet acknowledged
        // is acknowledged here; the result is only logged.
        purchased.filterNot { it.isAcknowledged }.forEach { purchase ->
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result ->
                Log.i(TAG, "acknowledge ${result.responseCode}")
            }
        }
        // Set before the acknowledgements complete, so a purchase counts as paid as soon as it is
        // PURCHASED.
        _purchases.value = purchased
    }

    /**
     * Ends the connection and then clears the client, so later queries and launches return early
     * until the next start.
     */
    fun terminateBillingConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    companion object {
        private const val TAG = "BillingClientWrapper"
        /**
         * Every id listed is queried as a subscription, matching the SUBS type used in all
         * queries.
         */
        private val LIST_OF_PRODUCTS = listOf("sub_1")
    }
}
