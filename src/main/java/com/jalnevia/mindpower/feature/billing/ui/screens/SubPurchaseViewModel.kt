/*
 * Backs a subscription paywall screen by merging several repository streams into one UI state
 * flow, and starts the billing flow for the selected offer. The product stream sets SHOW_PRODUCT
 * and picks a default offer. The loading stream sets FAILURE only if no product has arrived. The
 * purchase stream sets SUCCESSFUL, and the message stream fills in the message. `buy` does nothing
 * until a product has been emitted, and clearing the ViewModel ends the billing connection.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository
import com.jalnevia.mindpower.feature.billing.data.SubscriptionDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SubPurchaseViewModel @Inject constructor(
    private val subDataRepository: SubscriptionDataRepository,
    private val appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _state = MutableStateFlow(SubPurchaseUiState())
    val state: StateFlow<SubPurchaseUiState> = _state.asStateFlow()

    /**
     * Construction throws IllegalStateException if the "source_type" argument is missing from the
     * saved state.
     */
    private val sourceType: String = checkNotNull(savedStateHandle["source_type"])

    init {
        viewModelScope.launch {
            subDataRepository.productDetails.collect { purchaseData ->
                // The message state is only queried for the Russian locale
                val isRussian = if (getLanguageCode() == AppLanguagesCode.RU.code) {
                    appSettingsRepository.getMessageState()
                } else false
                // Each emission replaces the list with just this product. When there is more than
                // one offer, the second one (index 1) is preselected: three offers select index 1,
                // one offer selects index 0, and no offers give an empty token.
                _state.update {
                    it.copy(
                        status = BillingStatus.SHOW_PRODUCT,
                        subDataList = listOf(purchaseData),
                        selectedProductId = purchaseData.productId,
                        selectedOfferToken = purchaseData.subscriptionOfferDetails?.get(
                            if ((purchaseData.subscriptionOfferDetails?.size ?: 0) > 1) 1 else 0
                        )?.offerToken ?: "",
                        btnEnable = true,
                        showMessage = isRussian
                    )
                }
            }
        }

        viewModelScope.launch {
            subDataRepository.loadingState.collect { isLoaded ->
                if (!isLoaded && state.value.subDataList.isEmpty()) {
                    _state.update { it.copy(status = BillingStatus.FAILURE, btnEnable = false) }
                }
            }
        }

        viewModelScope.launch {
            subDataRepository.purchaseState.collect { purchaseBought ->
                if (purchaseBought) _state.update { it.copy(status = BillingStatus.SUCCESSFUL) }
            }
        }

        // Runs on the IO dispatcher and copies each emitted message model into the state.
        viewModelScope.async(Dispatchers.IO) {
            subDataRepository.getMessage().collect { model ->
                _state.update {
                    it.copy(
                        message = model
                    )
                }
            }
        }
    }

    fun logEvent() {
        Analytics.logEvent(AnalyticsEventBuilder.makeSubscriptionPaywallShowEvent(sourceType))
    }

    /**
     * The id is not checked against subDataList, and `buy` reads only the token, not the selected
     * id.
     */
    fun chooseProduct(id: String, token: String) {
        _state.update {
            it.copy(
                selectedProductId = id,
                selectedOfferToken = token
            )
        }
    }

    fun buy(activity: Activity) {
        if (state.value.subDataList.isEmpty()) return

        val productDetails = state.value.subDataList[0]
        val offerToken = state.value.selectedOfferToken

        // Tokens shorter than two characters, including the empty token set when there are no
        // offers, end the call without starting a purchase.
        if (offerToken.length < 2) {
            return
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(offerToken)
                .setProductDetails(checkNotNull(productDetails) { "Product details is null" })
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The outcome arrives later through the purchaseState collector in init.
        subDataRepository.buySub(activity, billingFlowParams)
    }

    fun restore() {
        // This coroutine is cancelled if the ViewModel is cleared before restoreSub finishes.
        viewModelScope.launch {
            subDataRepository.restoreSub()
        }
    }

    override fun onCleared() {
        // Ends the billing connection before the base class finishes clearing the ViewModel.
        subDataRepository.terminateBillingConnection()
        super.onCleared()
    }
}
