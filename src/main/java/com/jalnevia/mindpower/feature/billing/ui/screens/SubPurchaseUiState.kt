/*
 * Holds the state of a subscription purchase screen, which by default starts loading with no
 * products, nothing selected, the button disabled and no message shown.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens

import com.android.billingclient.api.ProductDetails
import com.jalnevia.mindpower.core.network.response.MessageFromOwnerModel

data class SubPurchaseUiState(
    val status: BillingStatus = BillingStatus.LOADING,
    val subDataList: List<ProductDetails> = emptyList(),
    val selectedProductId: String = "",
    val selectedOfferToken: String = "",
    val btnEnable: Boolean = false,
    val showMessage: Boolean = false,
    val message: MessageFromOwnerModel? = null,
)
