package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.model.Lesson

@Preview(showBackground = true)
@Composable
private fun LessonCardPreview() {
    // Neither separate nor last, superuser unknown; lesson taps do nothing in this preview.
    LessonCard(
        lesson = Lesson.mock(),
        onOpenLessonClick = { _, _, _ -> },
        isLessonLast = false,
        isSeparate = false,
        isSuperuser = null
    )
}
