/*
 * Keeps the composable lambdas for the second registration screen as fields of one object: a white
 * back icon, a white close label, a magenta error-dialog title and a sample
 * SecondRegistrationContent. The sample item has every text field empty with no errors and both
 * passwords visible. It also sets isLoading and isErrorDialogVisible to true, so it renders with
 * the loading and error-dialog flags both on. Each lambda is built once when the object loads and
 * is shared by every caller.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.appMagenta
import com.jalnevia.mindpower.feature.auth.R

object `ComposableSingletons$SecondRegistrationScreenKt` {
    /**
     * This is the same white back icon as on the first registration screen, with no
     * contentDescription and the default size.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(MPIcons.back),
            contentDescription = null,
            tint = Color.White
        )
    }
    /**
     * The RowScope receiver lets this lambda fill a Row-based slot such as a button's content, and
     * the close label is read from string resources on each composition.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.auth_btn_close), color = Color.White)
    }
    /**
     * The dialog title uses the theme's appMagenta instead of white, which sets it apart from the
     * white back and close elements.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(text = stringResource(R.string.reg_dialog_error_title), color = appMagenta)
    }
    // Sample content with no-op callbacks
    internal val lambda_4: @Composable () -> Unit = {
        SecondRegistrationContent(
            item = SecondRegistrationItem(
                isLoading = true,
                name = "",
                nameError = null,
                onNameChange = {},
                permalink = "",
                permalinkError = null,
                onPermalinkChange = {},
                password = "",
                passwordError = null,
                isPasswordVisible = true,
                onPasswordChange = {},
                repeatPassword = "",
                repeatPasswordError = null,
                isRepeatPasswordVisible = true,
                onRepeatPasswordChange = {},
                email = "",
                emailError = null,
                onEmailChange = {},
                phone = "",
                phoneError = null,
                onPhoneChange = {},
                onButtonClick = {},
                isErrorDialogVisible = true,
                onDismissError = {}
            ),
        )
    }
}
