// Stand-in for the Google Play Billing library: the products the Play Console would hold for this app.
// The data below is the catalogue (JSON); the stand-in client lists it. No purchase comes from here.
package com.android.billingclient.api

import org.json.JSONArray

internal object ProductCatalog {

    private const val DATA = """
[
  {"product_id": "sub_1", "type": "subs", "name": "Subscription",
   "offers": [
     {"offer_token": "sub_1-month", "phases": [{"micros": 4990000, "currency": "USD", "period": "P1M"}]},
     {"offer_token": "sub_1-year", "phases": [{"micros": 39990000, "currency": "USD", "period": "P1Y"}]}
   ]}
]
"""

    val products: List<ProductDetails> by lazy {
        val array = JSONArray(DATA)
        (0 until array.length()).map { i ->
            val p = array.getJSONObject(i)
            val offers = p.getJSONArray("offers")
            ProductDetails(
                productId = p.getString("product_id"),
                productType = p.getString("type"),
                name = p.getString("name"),
                subscriptionOfferDetails = (0 until offers.length()).map { j ->
                    val o = offers.getJSONObject(j)
                    val phases = o.getJSONArray("phases")
                    ProductDetails.SubscriptionOfferDetails(
                        offerToken = o.getString("offer_token"),
                        pricingPhases = ProductDetails.PricingPhases((0 until phases.length()).map { k ->
                            val ph = phases.getJSONObject(k)
                            val micros = ph.getLong("micros")
                            // The formatted price is the amount, then the currency code, in the
                            // default locale's decimal style: 4990000 micros in USD gives "4.99
                            // USD". Play Billing gives the store's localized price string.
                            ProductDetails.PricingPhase(
                                priceAmountMicros = micros,
                                priceCurrencyCode = ph.getString("currency"),
                                billingPeriod = ph.getString("period"),
                                formattedPrice = "%.2f %s".format(micros / 1_000_000.0, ph.getString("currency")),
                            )
                        })
                    )
                }
            )
        }
    }
}
