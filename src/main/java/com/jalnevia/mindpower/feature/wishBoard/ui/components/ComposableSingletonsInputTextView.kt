/*
 * Defines a shared composable that stacks two TextInputView fields in a black, full-width column:
 * one with empty content, one with several lines. Each field gets a fixed textContent and an
 * onTextUpdate that ignores its input, so typing never changes what is shown.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsInputTextViewKt {
    /**
     * The padding modifier comes before background, so the black fill is drawn 16 dp inside the
     * column's full width.
     */
    @Suppress("ktlint")
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.Black)
        ) {
            // Empty content shows the field with nothing but its label.
            TextInputView(
                textLabel = "label",
                textContent = "",
                onTextUpdate = {}
            )
            Spacer(Modifier.height(25.dp))
            // Six newline-separated lines test how the field handles multi-line text.
            TextInputView(
                textLabel = "label",
                textContent = "text... \n text... \n text... \n text... \n text... \n text...",
                onTextUpdate = {}
            )
        }
    }
}
