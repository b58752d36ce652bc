package com.jalnevia.mindpower.core.ui.components.textInput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
fun TextInputPreview() {
    // Modifier order matters: padding is applied first, which leaves an 8dp uncoloured margin
    // around the dark gray area.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(Color.DarkGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextInputView(
            text = "Name",
            hint = "first name",
            onValueChange = {}
        )
        // This is the only entry that passes nonEmptyError, and its text is not empty.
        TextInputView(
            text = "12344",
            hint = "last name",
            nonEmptyError = "error",
            onValueChange = {}
        )
        // A static preview shows no soft keyboard, so the Email and Phone keyboard types only take
        // effect in interactive mode or on a device.
        TextInputView(
            text = "i@e-mail.com",
            hint = "e-mail label",
            onValueChange = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        TextInputView(
            text = "89990001111",
            hint = "phone",
            onValueChange = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
    }
}
