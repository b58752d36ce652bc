/*
 * Holds the PDF screen's display values together with its callbacks, including a launcher that
 * takes a String permission, in one immutable value.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf

import androidx.activity.result.ActivityResultLauncher

data class PDFContentItem(
    val loading: Boolean,
    val fileUrl: String?,
    val title: String,
    val navBack: () -> Unit,
    val isResource: Boolean,
    val requestPermissionLauncher: ActivityResultLauncher<String>,
    val savePdf: () -> Unit,
    val showDialog: Boolean,
    val downloadClick: (Boolean) -> Unit
)
