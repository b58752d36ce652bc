/*
 * Full-screen Compose page where the user types a wish's text, with a heading, a large prompt, an
 * input field with a character counter and a Next button. State is hoisted: the caller owns
 * `inputValue`, gets each edit through `onValueChange`, and decides through `nextBtnEnabled` when
 * the button is active. `maxSymbols` is used only in the counter label.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.gray93
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.feature.wishes.R

/**
 * `btnText` defaults to a string resource, which is resolved during composition, so callers that
 * omit it get the localized "next" label.
 */
@Composable
fun CreateWishTextPage(
    bigText: String,
    placeholderText: String,
    inputValue: String,
    onValueChange: (String) -> Unit,
    maxSymbols: Int = 1000,
    nextBtnEnabled: Boolean,
    onNextClick: () -> Unit,
    btnText: String = stringResource(id = R.string.wishes_c_btn_next)
) {
    // Captured here so the keyboard's Done action can clear focus, which closes the soft keyboard.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxSize()
            .background(appPurple)
            .padding(start = 20.dp, end = 20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.wishes_c_add_wishes),
            style = MaterialTheme.typography.h2,
            color = gray93
        )

        Text(
            text = bigText,
            modifier = Modifier.height(140.dp),
            style = MaterialTheme.typography.h1
        )
        // `weight(1f)` gives this column all the height left after the texts and the button, which
        // pins the button to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.wishes_c_input_label),
                style = MaterialTheme.typography.h4
            )
            TextField(
                value = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { if (inputValue.isEmpty()) Text(text = placeholderText) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.White,
                    trailingIconColor = Color.White
                )
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // The filling spacer pushes the counter to the right edge.
                Spacer(modifier = Modifier.weight(1f, true))
                Text(
                    text = "${inputValue.length}/$maxSymbols",
                    style = MaterialTheme.typography.h5
                )
            }
        }

        // Modifier order matters here: the vertical padding is applied before `height`, so the
        // slot is 19 + 56 + 26 = 101dp tall. The 12dp side padding is applied after `height`,
        // inside that slot.
        OutlinedButton(
            onClick = onNextClick,
            modifier = Modifier
                .padding(top = 19.dp, bottom = 26.dp)
                .height(56.dp)
                .padding(start = 12.dp, end = 12.dp)
                .fillMaxWidth(),
            enabled = nextBtnEnabled,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledBackgroundColor = whiteTransparent70,
                disabledContentColor = appPurpleB3
            )
        ) {
            Text(
                text = btnText,
                color = if (nextBtnEnabled) appPurple else appPurpleB3,
                style = MaterialTheme.typography.h3
            )
        }
    }

}

@Composable
@Preview
private fun CreateWishCategoryPagePreview() {
    MindPowerTheme {

    }
}
