/*
 * Renders a design-time preview of PasswordInputView three times in a dark-gray column: once with
 * an empty value, once with a filled value, and once with that same filled value plus an error
 * string. No state is held and each onValueChange is a no-op lambda, so the shown values come only
 * from these literals.
 */
package com.jalnevia.mindpower.core.ui.components.textInput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
fun PasswordInputPreview() {
    // Padding is applied before background, so the gray fills only the area inside the 8dp inset.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(Color.DarkGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PasswordInputView(
            value = "",
            label = "label",
            onValueChange = {},
        )
        PasswordInputView(
            value = "password",
            label = "password",
            onValueChange = {}
        )
        // Only this call passes error, so its rendering can be compared with the otherwise
        // matching call above.
        PasswordInputView(
            value = "password",
            label = "password",
            error = "error",
            onValueChange = {}
        )
    }
}
