/*
 * Lays out the authorization sheet: a decorative image, then the registration and login blocks
 * between two weighted spacers. Every value and callback comes from the AuthorizationItem it was
 * built with. The class holds no state. The only behaviour it adds itself is opening the modal
 * bottom sheet from the reset-password link.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.feature.auth.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AuthorizationSheetContent(
    private val authorizationItem: AuthorizationItem,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {
        // Width is capped at 200dp, and imePadding insets the column by the on-screen keyboard so
        // the fields are pushed up rather than covered.
        Column(
            modifier = Modifier
                .widthIn(max = 200.dp)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Padding sits outside the height, so the image gets a 70dp-tall slot below a 14dp
            // gap. The null contentDescription marks the image as decorative.
            Box(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .height(70.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_auth),
                    contentDescription = null
                )
            }

            // Both spacers carry weight 1F, so they split the leftover height equally around the
            // registration and login blocks.
            Spacer(
                Modifier.weight(1F)
            )

            RegistrationLayout(
                onGoogleClick = authorizationItem.onGoogleClick,
                onRegistrationClick = authorizationItem.onRegistrationClick
            )
            // All fields pass straight through except the reset-password click, which launches on
            // scope because show() suspends while the sheet animates.
            LoginLayout(
                item = LoginItem(
                    emailOrNumber = authorizationItem.emailOrNumber,
                    onEmailOrNumberChange = authorizationItem.onEmailOrNumberChange,
                    emailOrNumberError = authorizationItem.emailOrNumberError,
                    password = authorizationItem.password,
                    onPasswordChange = authorizationItem.onPasswordChange,
                    passwordError = authorizationItem.passwordError,
                    onLoginClick = authorizationItem.onLoginClick,
                    onResetPasswordClick = { scope.launch { bottomSheetState.show() } }
                )
            )
            Spacer(Modifier
                .height(12.dp)
                .weight(1F)
            )
        }
    }
}
