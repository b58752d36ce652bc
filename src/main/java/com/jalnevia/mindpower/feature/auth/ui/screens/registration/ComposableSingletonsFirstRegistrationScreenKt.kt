/*
 * Keeps the composable lambdas for the first registration screen as fields of one object: a white
 * error-outline icon, a white back icon, and a sample FirstRegistrationContent. The sample has
 * empty inputs, a visible code field, disabled submit and resend buttons and a fixed "00:55"
 * timer. Each lambda is built once when the object loads, and every caller then reuses that same
 * instance.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.feature.auth.R

object `ComposableSingletons$FirstRegistrationScreenKt` {
    /**
     * The error icon is fixed at 32dp, and its null contentDescription marks it as decorative, so
     * screen readers skip it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_error_outline),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }
    /**
     * No modifier is passed, so the back icon keeps Icon's default size, unlike the 32dp error
     * icon above.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(MPIcons.back),
            contentDescription = null,
            tint = Color.White
        )
    }
    // Sample content with no-op callbacks
    internal val lambda_3: @Composable () -> Unit = {
        FirstRegistrationContent(
            item = FirstRegistrationItem(
                emailOrPhone = "",
                onEmailOrPhoneChange = {},
                emailOrPhoneError = null,
                emailOrPhoneEnable = true,
                codeVisibility = true,
                code = "",
                onCodeChange = {},
                codeError = null,
                btnTextId = R.string.reg_btn_e,
                onClick = {},
                onClickEnable = false,
                timer = "00:55",
                resendBtnEnabled = false,
                onResendClick = {},
                onBackClick = {}
            ),
        )
    }
}
