// Stand-in for the Google Play Billing library: the purchases the Play Store would hold for this device.
// Empty (unpaid) unless a test's own call sets one; the app never calls set/clear.
package com.android.billingclient.api

object StandInPurchases {

    private val purchases = LinkedHashMap<String, Purchase>()

    /** Test-only: the store now holds a purchase of [productId] with [purchaseToken]. */
    @Synchronized
    fun set(productId: String, purchaseToken: String) {
        purchases[purchaseToken] = Purchase(purchaseToken, listOf(productId), System.currentTimeMillis())
    }

    /** Test-only: no purchase any more. */
    @Synchronized
    fun clear() = purchases.clear()

    @Synchronized
    internal fun all(): List<Purchase> = purchases.values.toList()

    @Synchronized
    internal fun acknowledge(token: String): Boolean {
        val p = purchases[token] ?: return false
        p.isAcknowledged = true
        return true
    }
}
