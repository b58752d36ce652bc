package com.jalnevia.mindpower.feature.key.ui.views.program

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.model.Lesson

@Preview(showBackground = true)
@Composable
private fun LessonCardPreview() {
    // Child, unselected card without test results; retest taps do nothing in this preview.
    LessonCard(
        lesson = Lesson.mock(),
        onRetestClick = { _, _, _ -> },
        showTestResults = false,
        isChild = true,
        isSelected = false
    )
}
