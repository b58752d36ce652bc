/*
 * Renders an onboarding step that asks the user to turn on notifications, over a full-screen
 * background image. The button's behaviour depends on the platform level. On Android 13 and later
 * it drives the hoisted PermissionRequesterState through the caller's callback, and
 * NotificationPermissionRequester consumes that state. On older versions it shows an in-screen
 * confirmation dialog. Moving on always goes through the single navigation lambda. It is reached
 * when the state becomes Granted, when the permission is found granted after a settings redirect,
 * when the dialog is confirmed, or when the skip link is tapped.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens.sixthOnboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.BlackBF
import com.jalnevia.mindpower.core.ui.theme.Gray4D
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.onboard.R
import com.jalnevia.mindpower.feature.onboard.permissions.NotificationPermissionRequester
import com.jalnevia.mindpower.feature.onboard.permissions.PermissionRequesterState
import com.jalnevia.mindpower.feature.onboard.permissions.checkPermissionsIsGranted

/**
 * Passes the navigation lambda and permission state straight through to the private content
 * composable, so the permission state is owned by the caller and only read here.
 */
@Composable
internal fun SixthOnboardScreen(
    navigateToNext: () -> Unit,
    permissionState: PermissionRequesterState,
    onPermissionStateUpdated: (PermissionRequesterState) -> Unit
) {
    SixthOnboardContent(
        navigateToNext,
        permissionState,
        onPermissionStateUpdated
    )
}


/**
 * onClick is the "go to next step" action used by every exit path. permissionState is read-only
 * here, and changes to it are requested through onPermissionStateUpdated so that the parent and
 * NotificationPermissionRequester see the same value.
 */
@Composable
private fun SixthOnboardContent(
    onClick: () -> Unit,
    permissionState: PermissionRequesterState,
    onPermissionStateUpdated: (PermissionRequesterState) -> Unit
) {
    val context = LocalContext.current
    // Local UI flag for the pre-Android-13 dialog. It is remembered across recompositions but is
    // not saved across configuration changes, so the dialog closes after a rotation.
    var dialogVisible by remember { mutableStateOf(false) }

    // Keyed on permissionState, so the effect restarts whenever the state object changes and
    // navigates forward as soon as it becomes Granted. A later recomposition with the same state
    // does not re-trigger navigation.
    LaunchedEffect(permissionState) {
        if (permissionState is PermissionRequesterState.Granted) {
            onClick()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(id = R.drawable.onboard_5n6_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_42,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_26
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {

            // While the dialog is open, the explanatory texts, the guide image and the checklist
            // are removed so that only the button and the dialog remain.
            if (!dialogVisible) {
                Text(
                    text = stringResource(id = R.string.onboard_5_text_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Paddings.PADDING_30,
                            bottom = Paddings.PADDING_12
                        ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    text = stringResource(id = R.string.onboard_5_text_2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Paddings.PADDING_12,
                            bottom = Paddings.PADDING_12
                        ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    text = stringResource(id = R.string.onboard_5_text_3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Paddings.PADDING_12,
                            bottom = Paddings.PADDING_12
                        ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                // Takes weight 7 against the Spacer's weight 1, so the guide image gets seven
                // eighths of the leftover column height. For example, with 800 px left over, the
                // image box gets 700 px and the spacer 100 px. When the dialog hides this box, the
                // spacer takes all of it.
                Box(
                    modifier = Modifier
                        .weight(7f)
                        .padding(
                            Paddings.PADDING_18
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.notifications_guide),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                CheckView(text = stringResource(id = R.string.onboard_5_text_4))
                CheckView(text = stringResource(id = R.string.onboard_5_text_5))
                CheckView(text = stringResource(id = R.string.onboard_5_text_6))
            }
            // Weighted spacer that pushes the button and the skip link toward the bottom in both
            // layouts.
            Spacer(modifier = Modifier.weight(1f))
            OutlinedButton(
                onClick = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // RedirectToSettings means the normal request path is no longer used. The
                        // button first re-checks the real grant status, which covers a user who
                        // has already enabled notifications in settings, and only otherwise opens
                        // the app's system settings page.
                        if (permissionState is PermissionRequesterState.RedirectToSettings) {
                            if (checkPermissionsIsGranted(
                                    context,
                                    listOf(Manifest.permission.POST_NOTIFICATIONS)
                                )
                            ) {
                                onClick()
                            } else {
                                context.openAppSettings()
                            }
                        } else {
                            // Any other state, including Granted if the effect has not run yet,
                            // asks the requester to launch the system permission prompt. The
                            // result comes back through the same callback.
                            onPermissionStateUpdated(PermissionRequesterState.RequestPermissions)
                        }
                    } else {
                        dialogVisible = true
                    }
                },
                modifier = Modifier
                    .padding(top = Paddings.PADDING_8)
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = appPurple,
                    disabledContentColor = Color.White
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.onboard_5_btn_on)
                    )
                }
            )
            // Skip link. It navigates through the same onClick as a successful grant, so skipping
            // and granting lead to the same next screen. Its text is blanked while the dialog is
            // shown.
            Text(
                text = if (dialogVisible) "" else stringResource(
                    id = R.string.onboard_5_btn_skip
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Paddings.PADDING_26)
                    .clickable(onClick = onClick),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3.plus(SpanStyle())
            )
        }
        // Dialog path, reachable only below API 33. A full-size Gray4D box dims the content
        // behind, and the AlertDialog sits on top.
        if (dialogVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Gray4D
                    )
            )
            // Tapping outside or pressing the dismiss button only clears dialogVisible, which
            // restores the hidden texts. The confirm button navigates forward without clearing the
            // flag.
            AlertDialog(
                onDismissRequest = {
                    dialogVisible = false
                },
                buttons = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Paddings.PADDING_14),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(
                            onClick = { dialogVisible = false },
                            modifier = Modifier.weight(1f),
                            content = {
                                Text(
                                    text = stringResource(
                                        id = R.string.onboard_5_dialog_btn_dismiss
                                    )
                                )
                            }

                        )
                        TextButton(
                            onClick = onClick,
                            modifier = Modifier.weight(1f),
                            content = {
                                Text(
                                    text = stringResource(
                                        id = R.string.onboard_5_dialog_btn_confirm
                                    )
                                )
                            }

                        )
                    }
                },
                text = {
                    Text(
                        text = stringResource(id = R.string.onboard_5_dialog),
                        style = MaterialTheme.typography.h2
                    )
                },
                backgroundColor = BlackBF,
                contentColor = Color.White,
            )
        }
        // The requester is composed only on API 33 and later, matching the button branch that
        // moves the state to RequestPermissions. On older versions the state is never handed to
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationPermissionRequester(
                requesterState = permissionState,
                onStateUpdated = onPermissionStateUpdated
            )
        }
    }
}

/**
 * One checklist row: a white checkbox icon aligned to the top of a possibly multi-line text, with
 * vertical padding separating consecutive rows.
 */
@Composable
private fun CheckView(text: String) {
    Row(
        modifier = Modifier.padding(
            top = Paddings.PADDING_10,
            bottom = Paddings.PADDING_10
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_box),
            contentDescription = null,
            modifier = Modifier.padding(
                start = Paddings.PADDING_3,
                top = Paddings.PADDING_3,
                end = Paddings.PADDING_3
            ),
            tint = Color.White
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = Paddings.PADDING_8),
            style = MaterialTheme.typography.h3
        )
    }
}

/**
 * URI scheme used to build a "package:<packageName>" URI, which identifies this app to the details
 * settings screen.
 */
private const val PACKAGE_PREFIX = "package"

/**
 * Opens the system application details screen for this app's package, where notification settings
 * can be changed. The intent is started directly from the receiving Context with no added flags.
 */
private fun Context.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(PACKAGE_PREFIX, packageName, null)
        )
    )
}

/**
 * Design-time preview in the RequestPermissions state with no-op callbacks. Pressing the button
 * here just calls the empty state callback, or shows the dialog on older preview API levels.
 */
@Preview
@Composable
private fun SixthOnboardPreview() {
    // The screen is wrapped in the app theme so that MaterialTheme.typography h2 and h3 resolve to
    // the app's text styles.
    MindPowerTheme {
        SixthOnboardContent(
            onClick = {},
            permissionState = PermissionRequesterState.RequestPermissions,
            onPermissionStateUpdated = {}
        )
    }
}
