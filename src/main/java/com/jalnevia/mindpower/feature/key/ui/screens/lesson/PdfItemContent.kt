/*
 * Renders one PDF entry of a lazy list by its index: a DIMEN_16 gap, then a resource card showing
 * the PDF's description and author. Clicking the card either opens the PDF or raises the shared
 * no-PDF dialog flag.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.jalnevia.mindpower.core.model.Pdf
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.feature.key.ui.views.resources.PdfResourceCard


class PdfItemContent(
    private val items: List<Pdf>,
    private val navToPdf: (id: Int, isPresentation: Boolean) -> Unit,
    private val showNoPdfDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be a valid position in items, or this lookup throws.
        val pdf = items[index]
        Spacer(modifier = Modifier.height(Dimens.DIMEN_16))
        // A new click handler is built on each composition and bound to this pdf; it navigates
        // with isPresentation true, or sets the dialog flag when presentation is null or empty.
        PdfResourceCard(
            description = pdf.description,
            author = pdf.author,
            onClick = PdfResourceClick(pdf, navToPdf, showNoPdfDialog),
        )
    }
}
