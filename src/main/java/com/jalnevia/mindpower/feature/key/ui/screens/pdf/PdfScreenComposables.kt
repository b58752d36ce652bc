/*
 * Small stateless composables supply the PDF screen's fixed pieces: a white download icon, an
 * empty placeholder, a white OK label and a black downloaded message; all their text comes from
 * core UI string resources.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.core.ui.R as CoreUiR

@Composable
fun pdfDownloadIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_download_resource),
        contentDescription = stringResource(id = CoreUiR.string.image_content_desc),
        tint = Color.White
    )
}

/**
 * Emits no UI at all, so calling it draws nothing.
 */
@Composable
fun pdfEmptyContent() {
}

/**
 * The RowScope receiver means it can only be called inside Row-scoped content, such as a Button's
 * content lambda.
 */
@Composable
fun RowScope.pdfOkButtonLabel() {
    Text(text = stringResource(id = CoreUiR.string.btn_ok), color = Color.White)
}

@Composable
fun pdfDownloadedMessage() {
    Text(
        text = stringResource(id = CoreUiR.string.message_downloaded),
        color = Color.Black
    )
}
