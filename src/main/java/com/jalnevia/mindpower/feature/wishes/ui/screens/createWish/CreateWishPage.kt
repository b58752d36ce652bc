/*
 * Lists the pages of the wish-creation flow, including loading and failure states.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish

enum class CreateWishPage {
    LOADING, FAILURE, CATEGORY, NAME, DESCRIPTION, DETAIL, PREVIEW, CONFIRM
}
