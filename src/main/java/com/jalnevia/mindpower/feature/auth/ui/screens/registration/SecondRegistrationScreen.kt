/*
 * Renders the second registration step: a form for name, surname, email, phone and a password
 * entered twice, followed by links to the terms and privacy pages. SecondRegistrationScreen
 * collects uiState from SecondRegistrationViewModel, calls init once with the navigation
 * arguments, and turns each state snapshot into a SecondRegistrationItem of values, error string
 * resource ids and callbacks. SecondRegistrationContent draws only from that item, so it keeps no
 * state of its own and the preview can render it with default values. Changes of the state enum
 * drive the side effects: SUCCESS navigates forward, and FAILURE shows an error dialog until
 * viewModel.closeDialog is called.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.common.utils.UrlConstants
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.ui.components.textInput.PasswordInputView
import com.jalnevia.mindpower.core.ui.components.textInput.TextInputView
import com.jalnevia.mindpower.core.ui.theme.AppMagenta
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.auth.R

@Composable
fun SecondRegistrationScreen(
    navBack: () -> Unit,
    navToNext: () -> Unit,
    viewModel: SecondRegistrationViewModel,
    email: String?,
    phone: String?,
    phoneId: String?
) {
    // Reading state.value inside this composable makes every new uiState emission recompose the
    // whole screen, which rebuilds the item below.
    val state = viewModel.uiState.collectAsState()
    // Constant key: runs only once on first composition
    LaunchedEffect("NoKey") {
        // The three arguments may be null; how they fill or lock the email and phone fields is up
        // to the view model.
        viewModel.init(email,phone,phoneId)
    }
    // Keyed on the enum rather than the whole state, so typing, which changes other fields, does
    // not restart the effect, and navToNext fires once per switch into SUCCESS.
    LaunchedEffect(state.value.state) {
        if(state.value.state == SecondRegistrationScreenState.SUCCESS) {
            navToNext()
        }
    }

    // The dialog stays in the composition for as long as the state is FAILURE, so it disappears
    // only once closeDialog moves the state to another value.
    if (state.value.state == SecondRegistrationScreenState.FAILURE) {

        // A null message falls back to the generic localized error text, so the dialog never shows
        // empty.
        ShowDialog(
            text = state.value.errorDialogMessage ?: stringResource(R.string.reg_unknown_error)
        ) {
            viewModel.closeDialog()
        }
    }


    // Error fields hold string resource ids that Content resolves, not text. allEnable is false
    // only while the state is PROCESS. Email and phone input is trimmed before it reaches the view
    // model, so a typed leading or trailing space is dropped at once.
    val item = SecondRegistrationItem(
        allEnable = state.value.state != SecondRegistrationScreenState.PROCESS,
        name = state.value.name,
        nameError = state.value.nameError,
        onNameChange = { viewModel.nameChange(it) },
        surname = state.value.surname,
        surnameError = state.value.surnameError,
        onSurnameChange = { viewModel.surnameChange(it) },
        email = state.value.email,
        emailError = state.value.emailError,
        emailEnable = state.value.emailEnable,
        onEmailChange = { viewModel.emailChange(it.trim()) },
        phone = state.value.phone,
        phoneError = state.value.phoneError,
        phoneEnable = state.value.phoneEnable,
        onPhoneChange = { viewModel.phoneChange(it.trim()) },
        firstPassword = state.value.firstPassword,
        firstPasswordError = state.value.firstPasswordError,
        onFirstPasswordChange = { viewModel.firstPasswordChange(it) },
        secondPassword = state.value.secondPassword,
        secondPasswordError = state.value.secondPasswordError,
        onSecondPasswordChange = { viewModel.secondPasswordChange(it) },
        onRegClick = { viewModel.registration() },
        regBtnEnable = state.value.btnEnable,
        onBackClick = navBack
    )

    SecondRegistrationContent(item)
}

/**
 * Stateless apart from the focus manager and URI handler: every value, error and callback comes
 * from item.
 */
@Composable
private fun SecondRegistrationContent(item: SecondRegistrationItem) {
    // Read during composition so the keyboard and click lambdas below can use them later without
    // composable access.
    val manager = LocalFocusManager.current
    val handler = LocalUriHandler.current

    Scaffold {
        // The vertical scroll lets the form move when the keyboard covers part of the screen.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(purpleAuth)
                .verticalScroll(rememberScrollState()),
            color = MaterialTheme.colors.primary
        ) {
            // imePadding adds bottom space equal to the keyboard height, so the lower fields and
            // the button can be scrolled above it.
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .imePadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The back button sits at the box's default top-start corner, while the logo is
                // aligned to top-center, so the two overlap in one 70dp row.
                Box(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .height(70.dp)
                        .fillMaxWidth()
                ) {
                    IconButton(onClick = item.onBackClick) {
                        Icon(Icons.Default.ArrowBack, null, tint = Color.White)
                    }

                    Image(
                        painter = painterResource(R.drawable.ic_auth),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                    )
                }

                // Together with the equally weighted spacer after the form, this splits any
                // leftover column height evenly above and below the form.
                Spacer(Modifier.weight(1f))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.reg_title),
                        color = Color.White,
                        fontSize = 20.sp
                    )

                    // Name is the only field here that takes allEnable. ImeAction.Next with no
                    // keyboardActions relies on the default action, which moves focus forward.
                    TextInputView(
                        value = item.name,
                        label = stringResource(R.string.reg_name),
                        error = item.nameError?.let { stringResource(it) },
                        enabled = item.allEnable,
                        onValueChange = item.onNameChange,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )

                    TextInputView(
                        value = item.surname,
                        label = stringResource(R.string.reg_surname),
                        error = item.surnameError?.let { stringResource(it) },
                        onValueChange = item.onSurnameChange,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )

                    // Editability comes from emailEnable in state rather than from allEnable.
                    TextInputView(
                        value = item.email,
                        label = stringResource(R.string.reg_email),
                        error = item.emailError?.let { stringResource(it) },
                        enabled = item.emailEnable,
                        onValueChange = item.onEmailChange,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        )
                    )

                    // Like email, editability follows phoneEnable from state, and the phone
                    // keyboard type only changes the on-screen keyboard, not what is accepted.
                    TextInputView(
                        value = item.phone,
                        label = stringResource(R.string.reg_phone),
                        error = item.phoneError?.let { stringResource(it) },
                        enabled = item.phoneEnable,
                        onValueChange = item.onPhoneChange,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        )
                    )

                    // onNext moves focus forward two steps, so one focus target after this field's
                    // input is skipped on the way to the repeat field; a single call would land on
                    // that target instead.
                    PasswordInputView(
                        value = item.firstPassword,
                        label = stringResource(R.string.reg_password),
                        error = item.firstPasswordError?.let { stringResource(it) },
                        onValueChange = item.onFirstPasswordChange,
                        keyboardActions = KeyboardActions(onNext = {
                            manager.moveFocus(FocusDirection.Next)
                            manager.moveFocus(FocusDirection.Next)
                        }
                        )
                    )

                    // Done clears focus from every field, which also closes the keyboard.
                    PasswordInputView(
                        value = item.secondPassword,
                        label = stringResource(R.string.reg_repeat_password),
                        error = item.secondPasswordError?.let { stringResource(it) },
                        onValueChange = item.onSecondPasswordChange,
                        keyboardActions = KeyboardActions(onDone = { manager.clearFocus() })
                    )

                    // The colors invert when disabled: white fill with purple text when btnEnable
                    // is true, purple fill with white text when false.
                    OutlinedButton(
                        onClick = item.onRegClick,
                        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                            .height(56.dp)
                            .widthIn(max = 380.dp)
                            .fillMaxWidth(),
                        enabled = item.regBtnEnable,
                        shape = CircleShape,
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = appPurple,
                            disabledBackgroundColor = appPurple,
                            disabledContentColor = Color.White
                        )
                    ) {
                        // The text color is set explicitly to match the button state, since a
                        // color given to Text takes precedence over the button's content color.
                        Text(
                            stringResource(R.string.reg_btn_text),
                            color = if (item.regBtnEnable) appPurple else Color.White
                        )
                    }

                    Spacer(Modifier.height(24.dp))

                    // Each link is wrapped in a push and pop pair, so a "URL" annotation covers
                    // only its underlined words. For example, with a 20-character disclaimer the
                    // terms annotation starts at offset 21, right after the appended space.
                    val annotatedString = buildAnnotatedString {
                        append(stringResource(R.string.reg_disclaimer) + " ")
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = UrlConstants.getAgreementUrl(getLanguageCode(true))
                        )
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(R.string.reg_disclaimer_terms))
                        }
                        pop()
                        // The space and the joining word lie outside both annotations, so tapping
                        // them opens nothing.
                        append(" ")
                        append(stringResource(R.string.reg_disclaimer_and) + " ")
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = UrlConstants.getPrivacyPolicyUrl(getLanguageCode(true))
                        )
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(R.string.reg_disclaimer_privacy))
                        }
                        pop()
                    }

                    // onClick receives the character offset of the tap. The range from offset to
                    // offset + 1 returns only annotations covering that character, and firstOrNull
                    // yields null for plain text, so taps outside the links do nothing.
                    ClickableText(
                        text = annotatedString,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts,
                            textAlign = TextAlign.Center,
                        ),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(offset, offset + 1)
                                .firstOrNull()
                                ?.let { handler.openUri(it.item) }
                        }
                    )

                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * onDismissRequest is empty, so tapping outside or pressing back leaves the dialog open and only
 * the OK button, via onClick, can close it.
 */
@Composable
private fun ShowDialog(text: String, onClick: () -> Unit) = AlertDialog(
    onDismissRequest = {},
    confirmButton = {
        Button(onClick = onClick) {
            // The button label is a fixed literal rather than a string resource, so it is not
            // localized.
            Text("OK", color = AppMagenta)
        }
    },
    title = { Text(stringResource(R.string.reg_dialog_error_title), color = AppMagenta) },
    text = {
        Text(text, color = AppMagenta)
    }
)

/**
 * Calling the item constructor with no arguments means every SecondRegistrationItem property has a
 * default, giving an empty, static form with no-op callbacks.
 */
@Preview
@Composable
private fun RegistrationPreview() {
    MindPowerTheme {
        SecondRegistrationContent(SecondRegistrationItem())
    }
}
