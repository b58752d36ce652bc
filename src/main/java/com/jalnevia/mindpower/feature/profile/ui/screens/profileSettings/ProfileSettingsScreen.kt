/*
 * Renders the profile settings form and wires it to ProfileSettingsViewModel.
 * ProfileSettingsScreen collects the view model's uiState and maps the user and password values
 * into a SettingsContentItem. It routes every edit, the save click and the delete click back to
 * view model methods. SettingsContent keeps no state of its own apart from a local delete-dialog
 * flag: it only draws the item's values and calls its lambdas, so the preview can drive it with
 * empty strings and no-op callbacks. Deleting the account first asks for confirmation, then calls
 * deleteAccount and navigates to logout, in that order.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.components.textInput.PasswordInputView
import com.jalnevia.mindpower.core.ui.components.textInput.TextInputView
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

/**
 * Entry point that binds the view model to the form. The fields show only what uiState holds, so a
 * typed character appears only after the matching change method updates the state and triggers
 * recomposition.
 */
@Composable
fun ProfileSettingsScreen(
    navBack: () -> Unit,
    navToLogout: () -> Unit,
    viewModel: ProfileSettingsViewModel,
) {
    // Each new uiState emission becomes a Compose state read, so any change to user, passwords,
    // btnEnable or showSuccess recomposes this screen.
    val state by viewModel.uiState.collectAsState()
    // Remembered so the snackbar host state survives recompositions, which matters while
    // showSnackbar is suspended inside the effect below.
    val scaffoldState = rememberScaffoldState()

    // A null user yields empty strings for all four profile fields, so the form renders blank
    // rather than failing. The delete callback calls deleteAccount and then navToLogout right
    // away, without waiting on any result from the view model.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(it) { data ->
                Snackbar(snackbarData = data)
            }
        },
        content = {
            // One snackbar each time a save sets the flag, not one per recomposition while it is set.
            LaunchedEffect(state.showSuccess) {
                // The effect also restarts when showSuccess turns false, so the check keeps that
                // change from showing a snackbar; if the key changes mid-display, the running
                // showSnackbar coroutine is cancelled.
                if (state.showSuccess) {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = "Snackbar",
                    )
                }
            }

            val name = state.user?.name ?: ""
            val surname = state.user?.surname ?: ""
            val email = state.user?.email ?: ""
            val phone = state.user?.phone ?: ""

            SettingsContent(
                item = SettingsContentItem(
                    onBackClick = navBack,
                    firstName = name,
                    onFirstNameChange = {
                        viewModel.changeName(it)
                    },
                    surname = surname,
                    onSurnameChange = {
                        viewModel.changeSurname(it)
                    },
                    email = email,
                    onEmailChange = {
                        viewModel.changeEmail(it)
                    },
                    phone = phone,
                    onPhoneChange = {
                        viewModel.changePhone(it)
                    },
                    firstPassword = state.firstPassword,
                    onFirstPasswordChange = {
                        viewModel.changeFirstPassword(it)
                    },
                    secondPassword = state.secondPassword,
                    onSecondPasswordChange = {
                        viewModel.changeSecondPassword(it)
                    },
                    onSaveClick = {
                        viewModel.save()
                    },
                    saveBtnEnable = state.btnEnable,
                    onDeleteAccountClick = {
                        viewModel.deleteAccount()
                        navToLogout.invoke()
                    },
                )
            )
        },
    )
}

/**
 * Stateless form body: every value and callback comes from item, so it can be reused by the screen
 * and the preview alike.
 */
@Composable
internal fun SettingsContent(
    item: SettingsContentItem,
) {
    // Taken from the composition so the password fields' keyboard actions can move or clear focus
    // without holding references to the other fields.
    val manager = LocalFocusManager.current
    // Uses plain remember, so an open confirmation dialog closes again after a configuration
    // change recreates the composition.
    var showDialog by remember { mutableStateOf(false) }

    // Later children of a Box draw above earlier ones, which keeps the TopBar above the scrolling
    // list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = appPurple),
        contentAlignment = Alignment.TopStart
    ) {
        // The 80dp top padding leaves room for the TopBar drawn over the list, so the first field
        // starts below the bar instead of under it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 18.dp,
                top = 80.dp,
                end = 18.dp,
                bottom = 18.dp
            ),
        ) {
            // A single item wraps the whole form, so the list acts as one scrolling page rather
            // than recycling individual fields.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The error fields are not set by either caller here, so they take
                    // SettingsContentItem's defaults. Each text field gets ImeAction.Next so the
                    // keyboard steps to the next field.
                    TextInputView(
                        value = item.firstName,
                        label = stringResource(id = R.string.profile_settings_first_name),
                        onValueChange = item.onFirstNameChange,
                        error = item.firstNameError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                    )
                    TextInputView(
                        value = item.surname,
                        label = stringResource(id = R.string.profile_settings_surname),
                        onValueChange = item.onSurnameChange,
                        error = item.surnameError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                    )
                    // Shown read-only with enabled = false, so onEmailChange is wired but the user
                    // cannot trigger it from this field.
                    TextInputView(
                        value = item.email,
                        label = stringResource(id = R.string.profile_settings_email),
                        onValueChange = item.onEmailChange,
                        error = item.emailError,
                        enabled = false,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                    )
                    // KeyboardType.Phone brings up the numeric phone keypad instead of the text
                    // keyboard.
                    TextInputView(
                        value = item.phone,
                        label = stringResource(id = R.string.profile_settings_phone),
                        onValueChange = item.onPhoneChange,
                        error = item.phoneError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        ),
                    )
                    // Next moves focus two steps forward rather than one before landing on the
                    // following control.
                    PasswordInputView(
                        value = item.firstPassword,
                        label = stringResource(id = R.string.profile_settings_first_password),
                        onValueChange = item.onFirstPasswordChange,
                        error = item.passwordError,
                        keyboardActions = KeyboardActions(
                            onNext = {
                                manager.moveFocus(FocusDirection.Next)
                                manager.moveFocus(FocusDirection.Next)
                            }
                        ),
                    )
                    // Both password fields show the same passwordError, so one error marks both
                    // fields at once. Done clears focus, which hides the keyboard after the last
                    // input.
                    PasswordInputView(
                        value = item.secondPassword,
                        label = stringResource(id = R.string.profile_settings_second_password),
                        onValueChange = item.onSecondPasswordChange,
                        error = item.passwordError,
                        keyboardActions = KeyboardActions(
                            onDone = {
                                manager.clearFocus()
                            }
                        ),
                    )
                    // The disabled colours match the purple background with white content and a
                    // white border. With saveBtnEnable false, the button reads as an outline; with
                    // it true, it is a white pill with purple text.
                    OutlinedButton(
                        onClick = item.onSaveClick,
                        enabled = item.saveBtnEnable,
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 8.dp)
                            .height(56.dp)
                            .widthIn(max = 380.dp)
                            .fillMaxWidth(),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = appPurple,
                            disabledBackgroundColor = appPurple,
                            disabledContentColor = Color.White
                        )
                    ) {
                        // The text colour is set explicitly because a Text colour overrides the
                        // button's content colour, so it must follow saveBtnEnable by hand.
                        Text(
                            stringResource(id = R.string.profile_settings_btn_save),
                            color = if (item.saveBtnEnable) appPurple else Color.White
                        )
                    }
                    Spacer(Modifier.height(30.dp))
                    // Tapping the delete link only opens the confirmation dialog; no deletion runs
                    // until the dialog's confirm button is pressed.
                    Text(
                        stringResource(id = R.string.profile_settings_btn_delete),
                        modifier = Modifier
                            .clickable {
                                showDialog = true
                            },
                        color = AppPink
                    )
                    // Extra space below the delete link at the end of the scrolled content.
                    Spacer(Modifier.height(130.dp))
                }
            }
        }

        // Drawn after the list, so it sits on top of any content that scrolls up under it.
        TopBar(
            title = stringResource(id = R.string.profile_settings_header),
            onBackClick = item.onBackClick,
        )

        // dialog always outside the column
        if (showDialog) {
            // Tapping outside the dialog or pressing back hides it through onDismissRequest
            // without touching the account.
            AlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {
                    Button(
                        onClick = item.onDeleteAccountClick,
                    ) {
                        // The confirm button does not reset showDialog; it relies on
                        // onDeleteAccountClick navigating away. With the preview's no-op lambda,
                        // the dialog stays open.
                        Text("Delete")
                    }
                },
                dismissButton = {
                    Button(
                        onClick = {
                            showDialog = false
                        },
                    ) {
                        // Keep only closes the dialog, leaving the form and the account state
                        // unchanged.
                        Text("Keep")
                    }
                },
                title = {
                    Text(
                        "Delete account?",
                        textAlign = TextAlign.Center,
                        color = appPurple,
                        fontSize = 20.sp,
                    )
                },
                text = {
                    Text(
                        "Are you sure?",
                        textAlign = TextAlign.Center,
                        color = appPurple,
                        fontSize = 18.sp,
                    )
                },
            )
        }
    }
}

/**
 * Drives SettingsContent directly with empty values and no-op lambdas, so it renders inside the
 * theme without a view model. The Save button shows in its disabled outline style.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SettingsPreview() {
    MindPowerTheme {
        SettingsContent(
            item = SettingsContentItem(
                onBackClick = {},
                firstName = "",
                onFirstNameChange = {},
                surname = "",
                onSurnameChange = {},
                email = "",
                onEmailChange = {},
                phone = "",
                onPhoneChange = {},
                firstPassword = "",
                onFirstPasswordChange = {},
                secondPassword = "",
                onSecondPasswordChange = {},
                onSaveClick = {},
                saveBtnEnable = false,
                onDeleteAccountClick = {},
            )
        )
    }
}
