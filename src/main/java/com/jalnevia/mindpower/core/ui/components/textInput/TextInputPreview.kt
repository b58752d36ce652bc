/*
 * Previews TextInputView with four sample entries stacked in a dark-gray column: plain text, a
 * value with an error, an e-mail and a phone number. Only the last two pass keyboardOptions, with
 * Email and Phone keyboard types. No state is kept and every onValueChange is a no-op.
 */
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
    // Because padding comes before background, the 8dp margin stays outside the gray area and
    // shows the preview's own background.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(Color.DarkGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextInputView(
            value = "Name",
            label = "first name",
            onValueChange = {}
        )
        // This is the only entry that passes error, and its text is not empty.
        TextInputView(
            value = "12344",
            label = "last name",
            error = "error",
            onValueChange = {}
        )
        TextInputView(
            value = "i@e-mail.com",
            label = "e-mail label",
            onValueChange = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        // KeyboardType.Phone only sets which soft keyboard is requested; the value itself is a
        // plain digit string.
        TextInputView(
            value = "89990001111",
            label = "phone",
            onValueChange = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
    }
}
