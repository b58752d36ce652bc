/*
 * Shows a horizontally scrolling row of round outlined buttons, one per tag, that works as a
 * single-choice filter. Clicking a button writes its tag into the caller's shared state. The
 * button whose tag matches that state is disabled and drawn with a white background, which marks
 * the current selection. A preview wires the row to local state.
 */
package com.jalnevia.mindpower.core.ui.components.listButtons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The caller owns filterState, and reading its value here recomposes the row on change; duplicate
 * tags disable together, since matching is by string equality.
 */
@Composable
fun ListButtons(tagList: List<String>, filterState: MutableState<String>) {
    LazyRow(
        contentPadding = PaddingValues(start = 17.dp),
        content = {
            itemsIndexed(items = tagList) { _, item ->
                OutlinedButton(
                    onClick = {
                        filterState.value = item
                    },
                    modifier = Modifier.padding(end = 8.dp),
                    enabled = filterState.value != item,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.LightGray,
                        contentColor = Color.Black,
                        disabledBackgroundColor = Color.White
                    )
                ) {
                    // The explicit text color keeps labels black whether or not the button is
                    // disabled.
                    Text(text = item, color = Color.Black)
                }
            }
        }
    )
}

@Preview
@Composable
private fun ListButtonsPreview() {
    MindPowerTheme {
        // remember keeps the preview's selection across recompositions, so clicks persist.
        val mutableState = remember {
            mutableStateOf("")
        }
        ListButtons(
            tagList = listOf(
                stringResource(id = R.string.favorite_filter),
                stringResource(id = R.string.saved_filter)
            ),
            filterState = mutableState
        )
    }
}
