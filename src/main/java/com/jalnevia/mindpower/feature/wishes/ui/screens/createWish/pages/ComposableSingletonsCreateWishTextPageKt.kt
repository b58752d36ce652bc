/*
 * Holds one reusable lambda that renders CreateWishTextPage with localized text and label
 * resources, an empty string as the third argument, no-op callbacks and userSkills set to true.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.feature.wishes.R

internal object ComposableSingletonsCreateWishTextPageKt {
    internal var lambda_1: @Composable () -> Unit =
        {
            CreateWishTextPage(
                stringResource(id = R.string.wishes_c2_text),
                stringResource(id = R.string.wishes_c2_input_label),
                "",
                { },
                userSkills = true,
                onCheckboxClick = { })
        }
}
