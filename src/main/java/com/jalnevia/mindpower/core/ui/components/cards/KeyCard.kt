/*
 * Renders a Key as a URL-image card showing its lesson count, narrowing from 200dp to 150dp when
 * fromCategory is true; favorite, locked and new badges are always off here.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The default modifier reads fromCategory, so passing a custom modifier drops that width switch,
 * while fromCategory still reaches BaseCard as fromCategoryDetails.
 */
@Composable
fun KeyCard(
    onClick: () -> Unit,
    key: Key,
    fromCategory: Boolean = false,
    modifier: Modifier = Modifier.padding(8.dp).width(if (fromCategory) 150.dp else 200.dp)
) {
    // A null key image becomes an empty URL string rather than null.
    BaseCard(
        baseCardItem = BaseCardItem(
            onClick = onClick,
            modifier = modifier,
            imageUrl = key.image ?: "",
            icon = R.drawable.ic_key,
            title = key.keyName,
            text = key.type,
            favorite = false,
            locked = false,
            isNew = false,
            lessonSize = key.totalLessons,
            fromCategoryDetails = fromCategory
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun MoodCardPreview() {
    MindPowerTheme {
    }
}
