/*
 * Stores composable lambdas as object properties, so callers can pass the same instance on every
 * composition instead of building a new one.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.wishes.R

internal object ComposableSingletonsCreateWishCategoryPageKt {
    /**
     * Lazy list item that adds only 200dp of empty vertical space.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(200.dp))
        }

    /**
     * Row-scoped label, matching a button's content slot, drawn in appPurple with the h3 style
     * from the current MaterialTheme.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(id = R.string.wishes_c_btn_next), color = appPurple, style = MaterialTheme.typography.h3)
        }

    /**
     * Draws nothing and can fill a slot that needs a composable.
     */
    internal var lambda_3: @Composable () -> Unit = {
    }
}
