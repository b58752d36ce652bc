/*
 * Holds three composable lambdas as properties, and each getter builds a new lambda on every read.
 * The first draws a white 32dp close icon. The second renders SubscriptionContent with fixed
 * arguments and the SUCCESSFUL status. The third stacks sample cards in a purple column. None of
 * them reads state, and every value is hardcoded, so a caller can invoke them without any setup.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.appPurple

/**
 * The icon is decorative, because the null contentDescription stops accessibility services from
 * announcing it.
 */
internal val lambda1: @Composable () -> Unit
    @Composable get() = {
        Icon(
            painter = painterResource(MPIcons.close),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.White,
        )
    }

/**
 * Every callback passed here is an empty lambda, so interacting with this content changes nothing.
 */
internal val lambda2: @Composable () -> Unit
    @Composable get() = {
        SubscriptionContent(
            SubscriptionContentItem(
                {},
                BillingStatus.SUCCESSFUL,
                emptyList(),
                "",
                { _, _ -> },
                {},
                true,
                {},
                {},
                false,
                {},
            )
        )
    }

internal val lambda3: @Composable () -> Unit
    @Composable get() = {
        Column(
            modifier = Modifier.background(appPurple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlaceholderCard()
            Spacer(modifier = Modifier.height(8.dp))
            // The two YearProductCard calls differ only in their price strings and the final
            // Boolean, so both values of that flag appear side by side.
            YearProductCard(Modifier, {}, 30, "700$", "60$", true)
            Spacer(modifier = Modifier.height(8.dp))
            YearProductCard(Modifier, {}, 30, "1100$", "100$", false)
            Spacer(modifier = Modifier.height(8.dp))
            MonthPurchaseCard(Modifier, {}, "1 $", true)
            Spacer(modifier = Modifier.height(8.dp))
            MonthPurchaseCard(Modifier, {}, "100 $", false)
            Spacer(modifier = Modifier.height(8.dp))
            // ErrorCard comes last and sits below the same 8dp Spacer that separates each card
            // before it.
            ErrorCard("error message")
        }
    }
