package com.jalnevia.mindpower.feature.billing.ui.screens

import com.android.billingclient.api.ProductDetails

//Data for subscription ui
data class SubscriptionContentItem(
    val onBackClick: () -> Unit,
    val status: BillingStatus,
    val subList: List<ProductDetails>,
    val selectedOfferToken: String,
    val onProductClick: (String, String) -> Unit,
    val onBuyClick: () -> Unit,
    val buyBtnEnable: Boolean,
    val onRestoreClick: () -> Unit,
    val onAgreementClick: () -> Unit,
    val showMessage: Boolean = false,
    val onMessageClick: () -> Unit
)
