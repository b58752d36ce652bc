/*
 * Builds the authorization screen's reusable Compose pieces once and keeps them as read-only
 * lambdas: a snackbar host and its message view, a progress indicator, a close icon, button
 * labels, an error label and a sample content call. Every lambda is assigned in the object's init
 * block, and the setters are private, so callers can only read them. The RowScope lambdas fill
 * button rows, and lambda2 draws each snackbar message through lambda1.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.components.AuthSnackBar
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.appMagenta
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.feature.auth.R

/**
 * Accessing any member runs init first, so none of the lateinit fields can be read before it is
 * assigned.
 */
object ComposableSingletonsAuthorizationScreen {

    /**
     * Draws a single snackbar message. SnackbarHost passes it the SnackbarData of the message
     * being shown.
     */
    lateinit var lambda1: @Composable (SnackbarData) -> Unit
        private set

    lateinit var lambda2: @Composable (SnackbarHostState) -> Unit
        private set

    lateinit var lambda3: @Composable () -> Unit
        private set

    lateinit var lambda4: @Composable () -> Unit
        private set

    lateinit var lambda5: @Composable RowScope.() -> Unit
        private set

    lateinit var lambda6: @Composable RowScope.() -> Unit
        private set

    lateinit var lambda7: @Composable RowScope.() -> Unit
        private set

    lateinit var lambda8: @Composable RowScope.() -> Unit
        private set

    lateinit var lambda9: @Composable () -> Unit
        private set

    lateinit var lambda10: @Composable () -> Unit
        private set

    init {
        // The parameter holds SnackbarData despite its name. Only its message text is used, drawn
        // next to a check-circle icon in the authInputBorder color.
        lambda1 = { snackbarHostState ->
            AuthSnackBar(
                painterResource(id = R.drawable.ic_check_circle_outline),
                snackbarHostState.message,
                authInputBorder
            )
        }

        // SnackbarHost shows whatever message the given state currently holds and draws it with
        // lambda1. lambda1 is read only when this lambda runs, which is after init has finished.
        lambda2 = { snackbarHostState ->
            SnackbarHost(snackbarHostState, snackbar = lambda1)
        }

        lambda3 = {
            ProgressIndicator()
        }

        // The null argument is the content description, so accessibility services get no label for
        // this icon.
        lambda4 = {
            Icon(painter = painterResource(id = R.drawable.ic_close), null, tint = Color.White
            )
        }

        // The 30 dp box with centered Inside scaling shrinks a larger Google logo to fit but never
        // enlarges a smaller one. The label follows it in the same row with 8 dp padding.
        lambda5 = {
            Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = R.drawable.ic_google), null, contentScale = ContentScale.Inside)
            }
            Text(
                text = stringResource(id = R.string.auth_btn_google),
                modifier = Modifier.padding(8.dp),
                color = Color.Black
            )
        }

        // Registration button label in black.
        lambda6 = {
            Text(
                text = stringResource(id = R.string.auth_btn_reg),
                color = Color.Black
            )
        }

        // Enter button label drawn in appMagenta.
        lambda7 = {
            Text(
                text = stringResource(id = R.string.auth_btn_enter),
                color = appMagenta
            )
        }

        // Close label in white for use on a dark background.
        lambda8 = {
            Text(
                text = stringResource(id = R.string.auth_btn_close),
                color = Color.White
            )
        }

        // Error label in appMagenta.
        lambda9 = {
            Text(
                text = stringResource(id = R.string.auth_error),
                color = appMagenta
            )
        }

        // Sample content: empty values and no-op callbacks
        lambda10 = {
            AuthorizationContent(
                AuthorizationItem(
                    urlLogoGoogle = "",
                    onChangedEmail = {},
                    emailUser = "",
                    onChangedPassword = { },
                    resultEnterText = "",
                    errorDialogText = "",
                    updateIsError = {},
                    progressDialog = {},
                    onDismissRequestDialog = {},
                    email = "",
                    passwordUser = "",
                    onCloseDialog = {},
                    isLoading = false,
                    errorDialog = false,
                    progress = 0,
                    isEmailError = false,
                    iconVisibleEmail = 0,
                    isEnabledBtn = false,
                    onEnterClick = {}
                )
            )
        }
    }
}
