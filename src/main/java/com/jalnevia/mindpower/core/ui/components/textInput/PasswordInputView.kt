/*
 * Draws a labelled, single-line password input: a caption above, an outlined field with a
 * show/hide toggle, and an error line below. The caller owns the text through value and
 * onValueChange. The view keeps two pieces of local UI state: whether the top caption shows and
 * whether the characters are masked. Focus changes drive the caption flag, and the trailing icon
 * flips the mask flag, which picks the visual transformation.
 */
package com.jalnevia.mindpower.core.ui.components.textInput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.core.ui.theme.gray40
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The text is only displayed here. Every edit goes out through onValueChange, so the field changes
 * only when the caller passes the new value back in. keyboardActions goes straight to the field
 * and handles the Done key.
 */
@Composable
fun PasswordInputView(
    value: String,
    label: String,
    error: String? = null,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Seeded from value only on first composition, since remember has no key. After that, only
    // focus events overwrite it.
    var labelVisible by remember { mutableStateOf(value.isNotEmpty()) }

    Column(
        modifier = Modifier
            .widthIn(max = 380.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown while focused or while text is present, otherwise an empty string. Example: an
        // empty, unfocused field shows no caption. Tapping into it sets labelVisible and the label
        // appears. Typing keeps it visible after blur through the value check.
        Text(
            text = if (labelVisible || value.isNotEmpty()) label else "",
            style = MaterialTheme.typography.h5,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // The clip and background repeat the field's 8.dp shape and gray40 fill, so the box
        // corners match the field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(gray40),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Starts false, so text is masked by default. Only the trailing icon changes it.
            var passwordVisible by remember { mutableStateOf(false) }
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Becomes true on gaining focus and false on losing it. Together with the
                        // value check on the caption, this hides the caption only for an empty,
                        // unfocused field.
                        labelVisible = it.isFocused
                    },
                enabled = enabled,
                readOnly = false,
                label = { Text(label) },
                trailingIcon = {
                    if (value.isNotEmpty())
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            // The icon names the action a tap would take: ic_hide while text is
                            // readable, ic_unhide while masked. The whole button is left out while
                            // value is empty.
                            Icon(
                                painter = painterResource(id = if (passwordVisible) R.drawable.ic_hide else R.drawable.ic_unhide),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                },
                isError = !error.isNullOrEmpty(),
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
                ),
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.White,
                    disabledTextColor = Color.White,
                    backgroundColor = gray40,
                    focusedBorderColor = authInputBorder,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = authInputBorder,
                    errorBorderColor = AppPink,
                )
            )
        }

        // Always composed, with an empty string when error is null, so the slot under the field
        // stays whether or not there is an error. The same non-empty check also sets isError
        // above, which swaps the border to AppPink.
        Text(
            text = error ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            color = AppPink,
            fontSize = 10.sp,
            textAlign = TextAlign.End
        )
    }
}

@Preview(name = "PasswordInputPreview")
@Composable
private fun PasswordInputViewPreview() {
    MindPowerTheme {
    }
}
