package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.runtime.MutableState

import com.jalnevia.mindpower.core.model.Pdf

// Opens the PDF when it has a presentation, otherwise shows the "no PDF" dialog.
internal class PdfResourceClick(
    private val pdf: Pdf,
    private val navToPdf: (id: Int, isPresentation: Boolean) -> Unit,
    private val showNoPdfDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Null and empty presentations both show the dialog. A blank but non-empty string still
        // navigates.
        if (!pdf.presentation.isNullOrEmpty()) {
            // This path always passes isPresentation as true.
            navToPdf(pdf.id, true)
        } else {
            showNoPdfDialog.value = true
        }
    }
}
