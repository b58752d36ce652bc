/*
 * Holds fixed composable lambdas as object fields, so each is created once and reused: white label
 * and white lock-icon content, plus an UnlockPremiumView wired to a no-op click.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.R

object `ComposableSingletons$UnlockPremiumViewKt` {
    /**
     * RowScope receiver lets this label fill row-scoped slots; the string comes from the core ui
     * module's resources.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_unlock_premium_btn),
            color = Color.White
        )
    }

    /**
     * Null contentDescription keeps the icon silent for accessibility; fillMaxHeight stretches it
     * to its container.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_big_lock),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            tint = Color.White
        )
    }

    /**
     * Empty onClick means tapping does nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        UnlockPremiumView(onClick = {})
    }
}
