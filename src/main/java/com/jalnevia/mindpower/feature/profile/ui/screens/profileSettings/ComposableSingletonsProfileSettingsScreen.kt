/*
 * Top-level composable lambdas for the profile settings screen, built once so they can be passed
 * straight into slot parameters of matching type: a snackbar and its host for a fixed success
 * notice, white labels for the delete and close alert buttons, a title and body for the delete
 * alert, and a preview that renders SettingsContent with sample data.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.AuthSnackBar
import com.jalnevia.mindpower.core.ui.theme.AppMagenta
import com.jalnevia.mindpower.feature.profile.R

/**
 * The SnackbarData argument is ignored, so the message queued on the host state never appears;
 * only the literal title is drawn.
 */
internal val savedSnackbar: @Composable (SnackbarData) -> Unit = @Composable {
    AuthSnackBar(
        painter = painterResource(R.drawable.ic_navigate_next),
        title = "Saved!",
        contentColor = Color.Green,
        bottomPadding = 120.dp
    )
}

/**
 * Every host built here reuses savedSnackbar as its snackbar, so all of them render the same fixed
 * message.
 */
internal val savedSnackbarHost: @Composable (SnackbarHostState) -> Unit = @Composable {
    // SnackbarHost shows whatever snackbar is currently queued on this SnackbarHostState, so a
    // caller triggers it with showSnackbar on that same state.
    SnackbarHost(hostState = it, snackbar = savedSnackbar)
}

/**
 * The RowScope receiver matches the content slot of Material buttons, so this label can be passed
 * directly as button content.
 */
internal val deleteButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    // stringResource resolves during composition, so the label follows the current locale.
    Text(
        text = stringResource(R.string.profile_settings_alert_btn_delete),
        color = Color.White
    )
}

internal val closeButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.profile_settings_alert_btn_close),
        color = Color.White
    )
}

/**
 * The alert title and body text both use AppMagenta, unlike the white button labels.
 */
internal val deleteAlertTitle: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.profile_settings_alert_title),
        color = AppMagenta
    )
}

/**
 * Body text shown under the delete alert title; it resolves its string resource the same way as
 * the labels.
 */
internal val deleteAlertText: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.profile_settings_alert_text),
        color = AppMagenta
    )
}

// Settings content filled with sample data and no-op callbacks.
internal val profileSettingsPreview: @Composable () -> Unit = @Composable {
    // Because saveBtnEnable is true, the button renders as enabled.
    SettingsContent(
        item = SettingsContentItem(
            onBackClick = {},
            firstName = "Name",
            onFirstNameChange = {},
            surname = "Surname",
            onSurnameChange = {},
            email = "preview@email.com",
            onEmailChange = {},
            phone = "89990001111",
            onPhoneChange = {},
            firstPassword = "password",
            onFirstPasswordChange = {},
            secondPassword = "",
            onSecondPasswordChange = {},
            onSaveClick = {},
            saveBtnEnable = true,
            onDeleteAccountClick = {},
        )
    )
}
