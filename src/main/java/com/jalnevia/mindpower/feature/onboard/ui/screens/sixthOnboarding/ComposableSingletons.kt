/*
 * Defines fixed composable slot lambdas for the sixth onboarding screen, each created once as a
 * property of this object so callers reuse the same instance. The first three run in RowScope, so
 * they fit row-based slots such as button content; the last two take no receiver.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens.sixthOnboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.theme.BlueFF
import com.jalnevia.mindpower.feature.onboard.R
import com.jalnevia.mindpower.feature.onboard.permissions.PermissionRequesterState

internal object `ComposableSingletons$SixthOnboardingScreenKt` {
    /**
     * Label only, in the default text style, unlike the two blue 17sp labels below.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.onboard_5_btn_on)
        )
    }
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.onboard_5_dialog_btn_dismiss),
            color = BlueFF,
            fontSize = 17.sp
        )
    }
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.onboard_5_dialog_btn_confirm),
            color = BlueFF,
            fontSize = 17.sp
        )
    }
    /**
     * Centred white 17sp message text.
     */
    val lambda_4: @Composable () -> Unit = {
        Text(
            stringResource(R.string.onboard_5_dialog),
            color = Color.White,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
    }
    /**
     * Lets the content render without a real permission flow behind it.
     */
    val lambda_5: @Composable () -> Unit = {
        // Content with no-op callbacks and an idle requester state
        SixthOnboardContent({}, PermissionRequesterState.NoOp, {})
    }
}
