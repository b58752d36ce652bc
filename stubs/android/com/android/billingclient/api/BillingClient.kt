// Stand-in for the Google Play Billing library (com.android.billingclient:billing, BillingClient).
// There is no Play Store here: the client "connects" locally, lists the products that ProductCatalog holds,
// and answers unpaid. A purchase exists only when a test's own call sets one (StandInPurchases.set).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
    }

    private var connected = false

    val isReady: Boolean get() = connected

    /**
     * Connects at once and always reports OK, unlike Play Billing, which binds to the Play Store
     * service and can report an error.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        connected = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        if (!connected) {
            responseListener.onProductDetailsResponse(disconnected(), emptyList())
            return
        }
        val found = params.productList.mapNotNull { p ->
            ProductCatalog.products.firstOrNull { it.productId == p.productId && it.productType == p.productType }
        }
        responseListener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        if (!connected) {
            responseListener.onQueryPurchasesResponse(disconnected(), emptyList())
            return
        }
        val owned = StandInPurchases.all().filter { p ->
            p.products.any { id -> ProductCatalog.products.any { it.productId == id && it.productType == params.productType } }
        }
        responseListener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned)
    }

    /** No store sheet: the flow ends at once, paid only if a test set a purchase of the product asked for. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return disconnected()
        val wanted = params.productDetailsParamsList.map { it.productDetails.productId }
        val bought = StandInPurchases.all().filter { p -> p.products.any { it in wanted } }
        val result = if (bought.isEmpty()) {
            BillingResult(BillingResponseCode.USER_CANCELED, "no purchase in the billing stand-in")
        } else {
            BillingResult(BillingResponseCode.OK, "")
        }
        // The listener is called before this returns; Play Billing calls it only after the user
        // leaves the purchase screen.
        listener?.onPurchasesUpdated(result, bought.ifEmpty { null })
        return BillingResult(BillingResponseCode.OK, "")
    }

    /**
     * Answers even when not connected, unlike Play Billing, which reports SERVICE_DISCONNECTED
     * then.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        val code = if (StandInPurchases.acknowledge(params.purchaseToken)) BillingResponseCode.OK
        else BillingResponseCode.ITEM_UNAVAILABLE
        responseListener.onAcknowledgePurchaseResponse(BillingResult(code, ""))
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        // Ignored here; Play Billing turns on pending purchases with it.
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
