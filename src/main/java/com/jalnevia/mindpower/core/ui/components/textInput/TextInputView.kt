/*
 * Draws a labelled single-line text field made of a caption, a rounded gray box holding an
 * OutlinedTextField, and an error line beneath. The caller owns the text through value and
 * onValueChange. The component keeps only a focus flag, which decides whether the caption shows.
 * The error string sets the field's error state and also fills the line below it. The preview at
 * the end renders the field with a filled-in sample value.
 */
package com.jalnevia.mindpower.core.ui.components.textInput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.core.ui.theme.gray40

@Composable
fun TextInputView(
    modifier: Modifier = Modifier.widthIn(max = 380.dp),
    value: String,
    label: String,
    error: String? = null,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // The initial value is read only on the first composition, so later changes to value do not
    // update this flag. After that, onFocusChanged overwrites it on every focus change. That is
    // why the caption test below also checks value directly.
    val isLabelVisible = remember { mutableStateOf(value.isNotEmpty()) }
    Column(
        modifier = modifier
    ) {
        // The caption appears when the field is focused or holds text. For example, an empty field
        // gets the caption only while it has focus. When the field is empty and unfocused, the
        // label is still shown as the field's placeholder, so the caption stays blank.
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp),
            text = if (isLabelVisible.value || value.isNotEmpty()) label else "", // показываем текст, если поле в фокусе или есть значение
            style = MaterialTheme.typography.h5
        )
        // This box fixes the field's height at 56dp. It clips to the same 8dp corners and fills
        // with the same gray as the field, so no extra edge shows around it. The field sits at the
        // bottom of the box.
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(size = 8.dp))
                .background(gray40),
            contentAlignment = Alignment.BottomCenter
        ) {
            
            // The unfocused border is transparent, so a border is visible only when the field is
            // focused or disabled. isError is true only for a non-null, non-empty error, so an
            // empty string counts as no error.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { isLabelVisible.value = it.isFocused },
                placeholder = { Text(label) },
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(size = 8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.White,
                    disabledTextColor = Color.White,
                    backgroundColor = gray40,
                    focusedBorderColor = authInputBorder,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = authInputBorder,
                    focusedLabelColor = Color.White,
                    unfocusedLabelColor = gray40,
                    disabledLabelColor = Color.White
                ),
                visualTransformation = visualTransformation,
                enabled = enabled,
                isError = !(error == null || error.isEmpty()),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
        }
        // A null error becomes an empty string, so this line is drawn for every field whether or
        // not an error is given.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    end = 8.dp
                ),
            text = error ?: "",
            color = AppPink,
            fontSize = 10.sp,
            textAlign = TextAlign.End
        )
    }
}
/**
 * The onValueChange lambda ignores input, so typing in the preview leaves the sample value
 * unchanged. Because the value is non-empty, the caption shows from the start.
 */
@Preview(showBackground = true)
@Composable
private fun TextInputViewPreview() {
    MindPowerTheme {
        TextInputView(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
            value = "username@mail.example",
            label = "Почта",
            onValueChange = {  }
        )
    }
}
