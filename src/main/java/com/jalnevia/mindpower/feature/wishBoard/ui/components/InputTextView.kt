/*
 * Wraps a Material 3 TextField in a column and styles it for a dark backdrop. The caller owns the
 * text, gets each edit through a callback, and can pass an error message that turns on error
 * styling and shows the message under the field.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.GrayFFC
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The caller controls the value: typing only calls onValueChange, so the shown text changes only
 * when the caller passes the new string back in. The default IME action is Done, but the default
 * KeyboardActions() sets no handler, so pressing Done runs no caller code unless keyboardActions
 * is supplied.
 */
@Composable
fun TextInputView(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    error: String? = null,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    var labelFocused by remember { mutableStateOf(value.isNotEmpty()) }

    // The caller's modifier is applied to the column, so it sizes the whole control, while the
    // field fills that width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Null and empty errors are treated the same: with error = "" the field is not in error
        // and shows no supporting text, while error = "Required" turns on error colors and shows
        // "Required" below it. Text is white in every state over a transparent container.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { labelFocused = it.isFocused },
            value = value,
            onValueChange = onValueChange,
            label = { Text(label) },
            isError = error.isNullOrEmpty().not(),
            supportingText = if (error.isNullOrEmpty()) null else { { Text(error) } },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                disabledTextColor = Color.White,

                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,

                cursorColor = GrayFFC,

                focusedIndicatorColor = GrayFFC,

                focusedLabelColor = GrayFFC,
                unfocusedLabelColor = GrayFFC,
                disabledLabelColor = Color.White,
            ),
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF4400)
@Composable
private fun TextInputPreview() {
    MindPowerTheme {
    }
}
