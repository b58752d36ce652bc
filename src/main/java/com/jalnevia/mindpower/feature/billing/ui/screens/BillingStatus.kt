/*
 * Five billing UI states: loading, products shown, empty, success and failure.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens

enum class BillingStatus {
    LOADING,

    SHOW_PRODUCT,

    EMPTY,

    SUCCESSFUL,

    FAILURE
}
