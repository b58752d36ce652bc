/*
 * Renders the category step of wish creation. It shows a heading and a description, then a
 * scrolling list of categories where the one whose id equals selectedCategoryId is drawn as
 * checked, with a Next button laid over the list's bottom. The page keeps no state of its own. The
 * caller owns the selection, gets each tap through onCategoryClick, and must pass the new id back
 * before the check mark and the button change.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.components.cards.CheckItemCard
import com.jalnevia.mindpower.core.ui.components.cards.UncheckItemCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.feature.wishes.R

@Composable
internal fun CreateWishCategoryPage(
    categories: List<Category>,
    selectedCategoryId: Int?,
    onNextClick: () -> Unit,
    onCategoryClick: (category: Category) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 34.dp, end = 20.dp),
            style = MaterialTheme.typography.h1,
            text = stringResource(id = R.string.wishes_c1_text),
        )
        Spacer(modifier = Modifier.height(26.dp))
        Text(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            style = MaterialTheme.typography.h3,
            text = stringResource(id = R.string.wishes_c1_desc),
        )
        Spacer(modifier = Modifier.height(62.dp))
        // A Box stacks its children, so the spinner and the button are drawn over the list instead
        // of after it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn {
                items(categories) { category ->
                    if (selectedCategoryId == null || category.id != selectedCategoryId) {
                        UncheckItemCard(
                            onClick = { onCategoryClick(category) },
                            image = category.image,
                            text = category.name,
                        )
                    } else {
                        // A checked card still reports its category on tap. Whether a second tap
                        // clears the selection is up to the caller.
                        CheckItemCard(
                            onClick = { onCategoryClick(category) },
                            image = category.image,
                            text = category.name,
                        )
                    }
                }
                // Adds empty space after the last item so the final cards can scroll up toward the
                // button overlaid at the bottom.
                item { Spacer(modifier = Modifier.height(82.dp)) }
            }
            // An empty list is shown as loading: a 160dp spinner centred over the blank list.
            if (categories.isEmpty()) {
                ProgressIndicator(modifier = Modifier.size(160.dp).align(Alignment.Center))
            }
            // Modifier order sets the layout. The 19dp and 26dp vertical padding comes before
            // height, so the button keeps its full 56dp height inside a 101dp slot. The 12dp side
            // padding comes after, which insets the button from full width by 24dp in total.
            OutlinedButton(
                onClick = onNextClick,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(top = 19.dp, bottom = 26.dp)
                    .height(56.dp)
                    .padding(start = 12.dp, end = 12.dp)
                    .fillMaxWidth(),
                enabled = selectedCategoryId != null,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurpleB3,
                    disabledBackgroundColor = whiteTransparent70,
                    disabledContentColor = appPurple,
                ),
            ) {
                // Setting the text colour directly overrides the button's content colours, so the
                // label is appPurple whether the button is enabled or disabled.
                Text(stringResource(id = R.string.wishes_c_btn_next), color = appPurple, style = MaterialTheme.typography.h3)
            }
        }
    }
}

/**
 * Shows three mock categories with nothing selected, so every card is unchecked and Next is
 * disabled.
 */
@Preview
@Composable
private fun CreateWishCategoryPagePreview() {
    MindPowerTheme {
        CreateWishCategoryPage(
            categories = listOf(
                Category.mock().copy(id = 1, name = "Category 1"),
                Category.mock().copy(id = 2, name = "Category 2"),
                Category.mock().copy(id = 3, name = "Category 3"),
            ),
            selectedCategoryId = null,
            onNextClick = {},
            onCategoryClick = { },
        )
    }
}
