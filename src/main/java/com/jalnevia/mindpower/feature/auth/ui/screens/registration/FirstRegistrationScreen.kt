/*
 * Drives the first registration step, where the user enters an email or phone number and then a
 * received code. FirstRegistrationScreen collects the view model's UI state and reacts to it: it
 * navigates when the flow state reaches an email or phone step, shows a snackbar when the snackbar
 * counter changes and shows a dialog while an error message is set. It flattens the state and the
 * view model callbacks into a FirstRegistrationItem for FirstRegistrationContent.
 * FirstRegistrationContent holds no state of its own; it only draws the item and forwards clicks
 * and text changes back to the view model.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.components.AuthSnackBar
import com.jalnevia.mindpower.core.ui.components.Dialog
import com.jalnevia.mindpower.core.ui.components.DialogItem
import com.jalnevia.mindpower.core.ui.components.textInput.TextInputView
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.authErrorColor
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.feature.auth.R
import com.jalnevia.mindpower.core.ui.R as CoreR

/**
 * The main action button uses this fixed height.
 */
private val buttonHeight = 56.dp

/**
 * Ties the view model to navigation and to the stateless content. The four blocks below run in
 * order on every recomposition: the navigation effect, the snackbar effect, the optional dialog
 * and then the Scaffold.
 */
@Composable
fun FirstRegistrationScreen(
    navBack: () -> Unit,
    navToEmailRegistration: (String) -> Unit,
    navToPhoneRegistration: (String, String) -> Unit,
    viewModel: FirstRegistrationViewModel,
) {
    // Each uiState emission recomposes the screen, and each read of state.value below sees the
    // latest state.
    val state = viewModel.uiState.collectAsState()
    val scaffoldState = rememberScaffoldState()

    // The effect is keyed on the flow enum, so it starts again only when that value changes. A
    // repeated emission of the same step does not navigate twice. viewModel.stateUpdate() is
    // called after each navigation callback returns.
    LaunchedEffect(state.value.state) {
        when {
            // The run block ignores the Unit returned by navigation and only makes stateUpdate run
            // right after it.
            state.value.state == FirstRegState.NEXT_EMAIL -> navToEmailRegistration(state.value.emailOrPhone)
                .run { viewModel.stateUpdate() }
            state.value.state == FirstRegState.NEXT_PHONE -> {
                // phone - last 12 symbols
                val phone = state.value.emailOrPhone.filter { it.isDigit() || it == '+' }.takeLast(12)
                // A null phoneId is passed on as an empty string.
                val id = viewModel.phoneId.orEmpty()
                Log.d(this::class.simpleName, "-> NEXT_PHONE -> phone=$phone, id=$id")
                navToPhoneRegistration(phone, id).run { viewModel.stateUpdate() }
            }
        }
    }
    // snackBarState works as a trigger. While it stays 0, no effect is in the composition. Each
    // new positive value restarts the effect and queues one long snackbar. If the value drops back
    // to 0, the effect leaves the composition and its coroutine is cancelled.
    if (state.value.snackBarState > 0)
        LaunchedEffect(state.value.snackBarState) {
            // The message is passed to the host, but only the error branch of the host content
            // shows it.
            scaffoldState.snackbarHostState.showSnackbar(
                message = state.value.snackBarMessage,
                duration = SnackbarDuration.Long
            )
        }

    // The dialog stays while dialogError is non-null. Its button calls clearError, and the dialog
    // goes away once the state drops the message.
    state.value.dialogError?.let {
        Dialog(
            DialogItem(
                onNegativeClick = { viewModel.clearError() },
                text = it,
                scrimText = stringResource(id = CoreR.string.btn_ok)
            )
        )
    }

    // The email or phone text is trimmed before it reaches the view model, so leading or trailing
    // spaces never enter the state. Every other field is copied from the state as it is.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(it) { data ->
                if (!state.value.snackBarError)
                    // The success variant ignores data.message and always shows a fixed title. The
                    // error variant shows the message, or a fallback string when the message is
                    // empty. snackBarError is read from the current state when the host draws, not
                    // from the moment the snackbar was queued.
                    AuthSnackBar(
                        painter = painterResource(id = R.drawable.ic_check_circle_outline),
                        title = stringResource(id = R.string.reg_success_code),
                        contentColor = authInputBorder
                    )
                else
                    AuthSnackBar(
                        painter = painterResource(id = R.drawable.ic_close),
                        title = data.message.ifEmpty { stringResource(id = R.string.reg_failed_send_code) },
                        contentColor = authErrorColor
                    )
            }
        }
    ) { padding ->

        FirstRegistrationContent(
            item = FirstRegistrationItem(
                modifier = Modifier.padding(padding),
                emailOrPhone = state.value.emailOrPhone,
                onEmailOrPhoneChange = { str -> viewModel.emailOrPhoneChange(str.trim()) },
                emailOrPhoneError = state.value.emailOrPhoneError,
                emailOrPhoneEnable = state.value.emailOrPhoneEnable,
                codeVisibility = state.value.codeViewVisible,
                code = state.value.code,
                onCodeChange = { viewModel.codeChange(it) },
                codeError = state.value.codeError,
                btnTextId = state.value.btnTextId,
                onClick = { viewModel.actionClick() },
                onClickEnable = state.value.btnEnable,
                timer = state.value.time,
                resendBtnEnabled = state.value.resendBtnEnabled,
                onResendClick = { viewModel.resendCode() },
                onBackClick = navBack,
            )
        )
    }
}

/**
 * Draws the form only from the item, so the same composable serves both the real screen and the
 * preview.
 */
@Composable
internal fun FirstRegistrationContent(
    item: FirstRegistrationItem
) {
    // The item's fields are unpacked into locals, so the layout below reads them by their short
    // names.
    val modifier = item.modifier
    val emailOrPhone = item.emailOrPhone
    val onEmailOrPhoneChange = item.onEmailOrPhoneChange
    val emailOrPhoneError = item.emailOrPhoneError
    val emailOrPhoneEnable = item.emailOrPhoneEnable
    val codeVisibility = item.codeVisibility
    val code = item.code
    val onCodeChange = item.onCodeChange
    val codeError = item.codeError
    val btnTextId = item.btnTextId
    val onClick = item.onClick
    val onButtonClickEnable = item.onClickEnable
    val onBackClick = item.onBackClick
    val timer = item.timer
    val resendBtnEnabled = item.resendBtnEnabled
    val onResendClick = item.onResendClick

    // On the Done action, both inputs clear focus through this manager, which closes the soft
    // keyboard.
    val hideKeyboard = LocalFocusManager.current
    // The caller's modifier, which carries the Scaffold padding, is applied first. The full size,
    // background and 15 dp inner padding are added on top of it.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .background(purpleAuth)
            .padding(15.dp),
        color = MaterialTheme.colors.primary
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 70 dp header holds the back button at the top start and the logo at the top
            // center. They share one Box, so the logo stays centered no matter how wide the button
            // is.
            Box(
                Modifier
                    .padding(top = 14.dp)
                    .height(70.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painterResource(id = CoreR.drawable.ic_navigate_before),
                        contentDescription = null,
                        tint = MaterialTheme.colors.background
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_auth),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
            // This column fills the space left under the header and centers the title, inputs and
            // button vertically.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.reg_title), color = Color.White, fontSize = 20.sp)
                Spacer(modifier = Modifier.height(32.dp))
                // The view model can lock this field through emailOrPhoneEnable. Its error text
                // comes straight from the state.
                TextInputView(
                    value = emailOrPhone,
                    label = stringResource(id = R.string.reg_email_and_number),
                    error = emailOrPhoneError,
                    enabled = emailOrPhoneEnable,
                    onValueChange = onEmailOrPhoneChange,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { hideKeyboard.clearFocus() })
                )
                // The code field is part of the layout only while codeVisibility is true. It
                // always stays enabled and uses the text keyboard type.
                if (codeVisibility)
                    TextInputView(
                        value = code,
                        label = stringResource(id = R.string.reg_sms),
                        error = codeError,
                        onValueChange = onCodeChange,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { hideKeyboard.clearFocus() })
                    )
                // widthIn caps the width at 380 dp before fillMaxWidth applies. On narrow screens
                // the button fills the width, and on wide ones it stops at the cap. The disabled
                // colors swap the enabled pair, giving a purple background with white content.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(
                            top = 18.dp,
                            bottom = 22.dp
                        )
                        .height(buttonHeight)
                        .widthIn(max = 380.dp)
                        .fillMaxWidth(),
                    enabled = onButtonClickEnable,
                    shape = CircleShape,
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color.White
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = appPurple,
                        disabledBackgroundColor = appPurple,
                        disabledContentColor = Color.White,
                    ),
                ) {
                    // The text color is set by hand to match the button's enabled or disabled
                    // content color.
                    Text(
                        text = stringResource(id = btnTextId),
                        color = if (onButtonClickEnable) appPurple else Color.White
                    )
                }
                // if code sent show again/reset btn
                if (codeVisibility) {
                    // The resend row appears together with the code field.
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // The click handler is attached whatever resendBtnEnabled is. The view
                        // model's resendCode decides what a click does.
                        Text(
                            text = stringResource(id = R.string.reg_sms_enter),
                            modifier = Modifier.clickable(onClick = onResendClick),
                            color = Color.White,
                            textDecoration = TextDecoration.Underline
                        )
                        // When resend is not enabled, the timer value is added after the label.
                        // For example, a time of 30 gives " <label> 30". Both forms start with a
                        // space so they sit apart from the clickable text.
                        Text(
                            text = if (resendBtnEnabled)
                                " " + stringResource(id = R.string.reg_sms_again)
                            else
                                " " + stringResource(id = R.string.reg_sms_reset) + " $timer",
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the content in the app theme using the default values of FirstRegistrationItem.
 */
@Preview(showBackground = true)
@Composable
private fun RegistrationPreview() {
    MindPowerTheme {
        FirstRegistrationContent(
            FirstRegistrationItem()
        )
    }
}
