/*
 * Renders the sign-in screen: a Google sign-in button, a link to registration, an email-or-phone
 * and password form, and a bottom sheet for requesting a password reset. AuthorizationScreen is
 * the stateful host. It collects the view model's flows, keeps the typed login text, feeds the
 * Google sign-in activity result back into the view model, and shows error and progress dialogs.
 * It packs all values and callbacks into one AuthorizationItem for AuthorizationContent. That
 * function owns the sheet state and splits the item into BottomSheetItem and LoginItem for the
 * stateless layouts below it. The preview calls AuthorizationContent directly, so it needs no view
 * model or Activity.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.components.textInput.PasswordInputView
import com.jalnevia.mindpower.core.ui.components.textInput.TextInputView
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppMagenta
import com.jalnevia.mindpower.core.ui.theme.AuthSuccessColor
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.feature.auth.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch

/**
 * Used as the height of all four full-size buttons and as the size of the reset sheet's spinner,
 * so the spinner roughly fills the slot of the button it replaces.
 */
private val buttonHeight = 56.dp
/**
 * Top padding applied only to the Google and registration buttons.
 */
private val topPadding = 8.dp
/**
 * Used both as the padding of the scrolling login content and as the inner padding of the reset
 * sheet.
 */
private val padding = 15.dp

/**
 * Collects four flows from viewModel: reset state, overall auth state, progress flag and error
 * dialog. Leaves the screen only through the two navigation callbacks.
 */
@Composable
fun AuthorizationScreen(
    navToRegistration: () -> Unit,
    navToNextGraph: () -> Unit,
    viewModel: AuthViewModel
) {
    // Every field of the reset sheet comes from this state, and its text changes and submit go
    // back through changeResetData and reset.
    val resetState by viewModel.resetState.collectAsState()
    val state by viewModel.state.collectAsState()

    // Keyed on state, so the effect restarts only when state changes. navToNextGraph therefore
    // fires once per switch to SUCCESS, not on every recomposition.
    LaunchedEffect(state) {
        if (state == AuthUiState.SUCCESS) navToNextGraph()
    }

    // rememberSaveable keeps the typed login across activity recreation such as rotation. The
    // password and both error holders use plain remember, so they return to empty strings in that
    // case.
    val emailOrNumber = rememberSaveable { mutableStateOf("") }
    val emailOrNumberError = remember { mutableStateOf("") }

    val password = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf("") }

    // The dialog is composed only while state equals FAILURE, so it goes away once closeError
    // moves the state elsewhere. A null viewModel.error falls back to the generic unknown-error
    // text inside ShowDialog.
    if (state == AuthUiState.FAILURE) {
        ShowDialog(
            text = viewModel.error,
            onClick = {
                viewModel.closeError()
            })
    }

    val progress by viewModel.progress.collectAsState()
    // The cast requires the hosting context to be an Activity, otherwise it throws
    // ClassCastException. The preview avoids this by calling AuthorizationContent instead of this
    // function.
    val activity = LocalContext.current as Activity

    // A second error channel, separate from the FAILURE state. The Google result handler below
    // reports its failures here.
    val dialog by viewModel.dialog.collectAsState()

    // gmail
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .requestProfile()
        .requestId()
        .build()

    // The same client supplies signInIntent when the Google button is clicked and signOut while
    // the error dialog is shown.
    val googleSignInClient = GoogleSignIn.getClient(activity, gso)

    val context = LocalContext.current

    // onGoogleClick turns progress on before launching. Every path here except a successful task
    // turns it off again, otherwise the undismissable progress dialog would stay up.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // Only result code -1 goes on to read the sign-in data. Any other code just hides the
            // progress, with no error dialog.
            if (it.resultCode == -1) {
                it.data?.let { intent ->
                    val signInTask = GoogleSignIn.getSignedInAccountFromIntent(intent)
                    // The account is read only after isSuccessful is true. A failed task becomes
                    // the unknown-error dialog instead.
                    if (signInTask.isSuccessful) {
                        val task = signInTask.result
                        // This branch does not clear the progress flag itself. What happens next
                        // is up to googleAuth.
                        viewModel.googleAuth(task)
                    } else {
                        viewModel.showProgress(false)
                        viewModel.showDialog(context.getString(R.string.auth_unknown_error))
                    }
                } ?: run {
                    viewModel.showProgress(false)
                    val errorText =
                        context.getString(R.string.auth_unknown_error)
                    viewModel.showDialog(errorText)
                }
            } else viewModel.showProgress(false)
        }
    // gmail

    // выйти из аккаунта, если показана ошибка
    if (dialog.show) {
        // Called from the composition body, so it runs each time this block recomposes while
        // dialog.show is true, not just once.
        googleSignInClient.signOut()
        ShowDialog(text = dialog.message, onClick = { viewModel.hideDialog() })
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        snackbarHost = { SnackbarHost(it) }
    ) { contentPad ->
        AuthorizationContent(
            item = AuthorizationItem(
                onGoogleClick = {
                    viewModel.showProgress(true)
                    launcher.launch(googleSignInClient.signInIntent)
                },
                onRegistrationClick = navToRegistration,
                emailOrNumber = emailOrNumber.value,
                onEmailOrNumberChange = { emailOrNumber.value = it },
                emailOrNumberError = emailOrNumberError.value,
                password = password.value,
                onPasswordChange = { password.value = it },
                passwordError = passwordError.value,
                onLoginClick = { viewModel.login(emailOrNumber.value, password.value) },
                emailOrNumberForReset = resetState.resetTextInput,
                emailOrNumberErrorForReset = resetState.inputError?.let { stringResource(id = it) },
                onEmailOrNumberForResetChange = { viewModel.changeResetData(it) },
                showProgressForResetSheet = resetState.isLoading,
                showSuccessMessage = resetState.isSubmitted,
                successMessageForReset = resetState.successMessage,
                showNegativeMessage = resetState.isError,
                negativeMessageForReset = resetState.errorMessage,
                resetBtnEnabled = resetState.isButtonEnabled,
                onResetPasswordClick = { viewModel.reset() }
            )
        )

        // Back press and outside taps are disabled and onDismissRequest does nothing. The spinner
        // overlay therefore stays until progress turns false.
        if (progress) {
            Dialog(
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                ),
                onDismissRequest = { },
                content = { ProgressIndicator() }
            )
        }
    }
}

/**
 * Holds no state of its own apart from the sheet state. Hoisting that state here lets the login
 * layout's reset link open the sheet and the sheet's close button hide it.
 */
@Composable
internal fun AuthorizationContent(item: AuthorizationItem) {
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show and hide are suspend functions, so the click callbacks launch them in this
    // composition-scoped coroutine scope.
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheet(
                BottomSheetItem(
                    onCloseClick = { scope.launch { bottomSheetState.hide() } },
                    textInputEnable = item.resetTextInputEnable,
                    emailOrNumber = item.emailOrNumberForReset,
                    emailOrNumberError = item.emailOrNumberErrorForReset,
                    onEmailOrNumberChange = item.onEmailOrNumberForResetChange,
                    showProgress = item.showProgressForResetSheet,
                    showSuccessMessage = item.showSuccessMessage,
                    successMessage = item.successMessageForReset,
                    showNegativeMessage = item.showNegativeMessage,
                    negativeMessage = item.negativeMessageForReset,
                    btnEnabled = item.resetBtnEnabled,
                    onResetPasswordClick = item.onResetPasswordClick
                )
            )
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    ) {
        // verticalScroll comes after padding, so the padding stays fixed while the column scrolls
        // when the screen height is too small for the form.
        Surface(
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .fillMaxSize()
                .background(purpleAuth)
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            Column {
                // The Google and registration buttons sit above the login form in a single
                // scrolling column.
                RegistrationLayout(item.onGoogleClick, item.onRegistrationClick)
                LoginLayout(
                    item = LoginItem(
                        emailOrNumber = item.emailOrNumber,
                        onEmailOrNumberChange = item.onEmailOrNumberChange,
                        emailOrNumberError = item.emailOrNumberError,
                        password = item.password,
                        onPasswordChange = item.onPasswordChange,
                        passwordError = item.passwordError,
                        onLoginClick = item.onLoginClick,
                        onResetPasswordClick = { scope.launch { bottomSheetState.show() } }
                    )
                )
            }
        }
    }
}

/**
 * Fully driven by item; it keeps only the focus manager, which the Done key uses to close the
 * keyboard.
 */
@Composable
private fun BottomSheet(item: BottomSheetItem) {
    val focusManager = LocalFocusManager.current

    // heightIn sets a minimum height, so on an 800dp-tall screen the sheet is at least 720dp,
    // leaving 80dp of the screen above it.
    Box(
        modifier = Modifier
            .heightIn(LocalConfiguration.current.screenHeightDp.dp - 80.dp)
            .fillMaxWidth()
            .background(AppMagenta)
    ) {
        // imePadding pushes the input and the status area up when the keyboard opens, so they stay
        // visible.
        Column(
            modifier = Modifier
                .padding(padding)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .padding(start = 14.dp, end = 8.dp, bottom = 8.dp)
                    .heightIn(50.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically //центруем у иконки по вертикали
            ) {
                // weight(1F) gives the title all remaining width so the close icon stays at the
                // right edge. wrapContentWidth then left-aligns the text inside that width.
                Text(
                    modifier = Modifier
                        .weight(1F)
                        .wrapContentWidth(Alignment.Start),
                    text = stringResource(R.string.auth_reset_title),
                    fontSize = 20.sp,
                    color = Color.White
                )
                IconButton(
                    onClick = item.onCloseClick,
                    content = { Icon(painterResource(R.drawable.ic_close), null) }
                )
            }

            // The Done action only clears focus and never submits. A reset request goes out only
            // through the button below.
            TextInputView(
                value = item.emailOrNumber,
                onValueChange = item.onEmailOrNumberChange,
                label = stringResource(R.string.auth_reset_field_hint),
                error = item.emailOrNumberError,
                enabled = item.textInputEnable,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                )
            )

            // Branches are checked in order, so at most one is shown. With isLoading and
            // isSubmitted both true, only the spinner appears; the button shows only when all
            // three flags are false.
            when {
                item.showProgress -> {
                    // Spacers differ per branch: 22dp before the 56dp spinner, 38dp before a
                    // message row and 28dp before the button.
                    Spacer(modifier = Modifier.height(22.dp))
                    ProgressIndicator(Modifier.size(buttonHeight))
                }
                // successMessage goes through stringResource, so it must be a string resource id
                // rather than display text.
                item.showSuccessMessage -> {
                    Spacer(modifier = Modifier.height(38.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 18.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_circle_outline),
                            contentDescription = null,
                            tint = AuthSuccessColor
                        )
                        Text(
                            text = stringResource(item.successMessage),
                            modifier = Modifier.padding(start = 8.dp),
                            color = AuthSuccessColor
                        )
                    }
                }
                // Same layout as the success row, but red with an error icon fixed at 24dp.
                item.showNegativeMessage -> {
                    Spacer(modifier = Modifier.height(38.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 18.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(R.drawable.ic_error_outline),
                            contentDescription = null,
                            tint = Color.Red
                        )
                        Text(
                            text = stringResource(item.negativeMessage),
                            modifier = Modifier.padding(start = 8.dp),
                            color = Color.Red
                        )
                    }
                }
                else -> {
                    Spacer(modifier = Modifier.height(28.dp))
                    // Disabled background is the sheet's own AppMagenta, so a disabled button
                    // reads as a white outline on the sheet. Enabled, it is solid white.
                    OutlinedButton(
                        enabled = item.btnEnabled,
                        onClick = item.onResetPasswordClick,
                        modifier = Modifier
                            .height(buttonHeight)
                            .widthIn(max = 380.dp)
                            .fillMaxWidth(),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = AppMagenta,
                            disabledBackgroundColor = AppMagenta,
                            disabledContentColor = Color.White
                        )
                    ) {
                        // An explicit Text color takes precedence over the button's content color.
                        // It is therefore switched by hand to match the enabled and disabled
                        // colors above.
                        Text(
                            text = stringResource(R.string.reg_btn_e),
                            color = if (item.btnEnabled) AppMagenta else Color.White
                        )
                    }
                }
            }

            // Bottom gap below whichever branch is shown, so the last element does not touch the
            // sheet edge or the keyboard.
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}

/**
 * Stateless; it only forwards clicks to the two callbacks it receives.
 */
@Composable
internal fun RegistrationLayout(
    onGoogleClick: () -> Unit,
    onRegistrationClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.auth_title_1),
            style = MaterialTheme.typography.h2,
            modifier = Modifier.padding(8.dp)
        )

        // widthIn(max = 380.dp) before fillMaxWidth caps the fill. On a 600dp-wide screen the
        // button is 380dp; on a 320dp screen it fills the available width.
        OutlinedButton(
            onClick = onGoogleClick,
            Modifier
                .padding(top = topPadding, bottom = 8.dp)
                .height(buttonHeight)
                .widthIn(max = 380.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.auth_btn_google),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        // The 22dp bottom padding separates this group from the login title below.
        OutlinedButton(
            onClick = onRegistrationClick,
            Modifier
                .padding(top = topPadding, bottom = 22.dp)
                .height(buttonHeight)
                .widthIn(max = 380.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.auth_btn_reg),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Stateless form. Values come in through item and edits go out through its callbacks, so the
 * caller owns the text.
 */
@Composable
internal fun LoginLayout(item: LoginItem) {

    val focusManager = LocalFocusManager.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.auth_title_2),
            style = MaterialTheme.typography.h2,
        )

        // Requests the Next IME action and passes no keyboard actions, so what Next does is left
        // to TextInputView.
        TextInputView(
            value = item.emailOrNumber,
            onValueChange = item.onEmailOrNumberChange,
            label = stringResource(R.string.auth_email),
            error = item.emailOrNumberError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        // Done only clears focus to close the keyboard. Logging in from the keyboard is not wired;
        // only the button calls onLoginClick.
        PasswordInputView(
            value = item.password,
            onValueChange = item.onPasswordChange,
            label = stringResource(R.string.auth_password),
            error = item.passwordError,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            )
        )

        // onLoginClick reads the current text from the caller's state at click time, not the
        // values at composition.
        OutlinedButton(
            onClick = item.onLoginClick,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .height(buttonHeight)
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            shape = CircleShape
        ) {
            Text(
                text = stringResource(R.string.auth_btn_enter)
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The trailing space separates this prompt from the clickable link text next to it in
            // the row.
            Text(
                text = "${stringResource(R.string.auth_title_3)} ",
                style = MaterialTheme.typography.h3
            )
            // Only this second text is clickable. In AuthorizationContent its callback opens the
            // reset bottom sheet.
            Text(
                text = stringResource(R.string.auth_btn_reset_password),
                style = MaterialTheme.typography.h3,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable(onClick = item.onResetPasswordClick)
            )
        }
    }
}

/**
 * Shared by both error paths: the FAILURE state and the view model's dialog flow.
 */
@Composable
private fun ShowDialog(text: String?, onClick: () -> Unit) {
    // An empty onDismissRequest means back press and outside taps do not close the dialog. Only
    // the button's onClick can hide it.
    AlertDialog(

        onDismissRequest = {
            //не закрывается, да и нет действий нужных
        },
        confirmButton = {
            Button(onClick = onClick) {
                Text(stringResource(R.string.auth_btn_close))
            }
        },
        title = {
            Text(stringResource(R.string.auth_error))
        },
        text = {
            Text(
                text = text ?: stringResource(R.string.auth_unknown_error),
                color = AppMagenta
            )
        }
    )
}

/**
 * Two preview annotations render the same content in light and dark UI modes.
 */
@Preview(
    name = "светлая",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "темная",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun AuthorizationPreview() {
    MindPowerTheme {
        // Parameters left out here fall back to the defaults declared on AuthorizationItem, which
        // leaves the reset sheet in its default values.
        AuthorizationContent(
            item = AuthorizationItem(
                onGoogleClick = {},
                onRegistrationClick = { },
                emailOrNumber = "",
                onEmailOrNumberChange = {},
                emailOrNumberError = "",
                password = "",
                onPasswordChange = {},
                passwordError = "",
                onLoginClick = {},
                onResetPasswordClick = {},
                onEmailOrNumberForResetChange = {}
            )
        )
    }
}
