/*
 * Renders a row holding the lesson's presentation card after a 22 dp gap. A click opens the PDF
 * through the tab item when the lesson has a presentation. Otherwise it sets a state flag owned by
 * the caller, which the caller uses to show a no-PDF dialog.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.feature.key.ui.views.resources.PdfResourceCard

internal class LessonDescriptionTabPdfItem(
    private val lesson: Lesson,
    private val item: LessonDescriptionTabItem,
    private val showNoPdfDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.DIMEN_22))
        PdfResourceCard(
            description = lesson.lessonPresentationDescription,
            author = lesson.lessonPresentationAuthor,
            onClick = {
                if (!lesson.lessonPresentation.isNullOrEmpty()) {
                    // A null presentation and an empty one both count as missing and go to the
                    // dialog branch. Only a non-empty value reaches navToPdf.
                    item.navToPdf(
                        lesson.id,
                        false
                    )
                } else {
                    // This row only ever sets the flag to true, never back to false. Whoever owns
                    // the MutableState must reset it.
                    showNoPdfDialog.value = true
                }
            }
        )
    }
}
