// Stand-in for the Google Play Billing library's ProductDetails and Purchase (the fields the app reads).
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val formattedPrice: String,
    )
}

class Purchase internal constructor(
    val purchaseToken: String,
    val products: List<String>,
    val purchaseTime: Long,
) {
    @Volatile
    var isAcknowledged: Boolean = false
        internal set

    /**
     * Always PURCHASED here; Play Billing also reports PENDING purchases.
     */
    val purchaseState: Int get() = PurchaseState.PURCHASED

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
