/*
 * Shows the last step of creating a wish. It is a full-screen purple box holding a scrolling list:
 * an optional message, then the category, name and detail. A rounded white button sits over the
 * bottom of the list and calls onNextClick. The preview renders the page inside the app theme with
 * sample text.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70

/**
 * Every text is passed in by the caller. A null or empty message drops its list item entirely, so
 * the list starts with the 34dp spacer.
 */
@Composable
fun CreateWishLastPage(
    message: String?,
    category: String,
    name: String,
    detail: String,
    onNextClick: () -> Unit,
    btnText: String,
) {
    // The Box stacks the button on top of the list rather than below it. The 17dp side padding
    // applies to both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
            .padding(horizontal = 17.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Because message is a read-only parameter, this check smart-casts it to non-null
            // inside the item lambda.
            if (!message.isNullOrEmpty())
                item {
                    Text(
                        text = message,
                        fontSize = 24.sp,
                        style = MaterialTheme.typography.h2
                    )
                }
            item { Spacer(modifier = Modifier.height(34.dp)) }
            // Category and name share one item, so they always scroll together, with a 7dp gap
            // between them.
            item {
                Text(
                    text = category,
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = name,
                    modifier = Modifier.padding(top = 7.dp, end = 6.dp),
                    style = MaterialTheme.typography.h1
                )
            }
            item { Spacer(modifier = Modifier.height(21.dp)) }
            item {
                Text(
                    text = detail,
                    style = MaterialTheme.typography.h3
                )
            }
            // Leaves room below the list for the button pinned at the bottom
            item { Spacer(modifier = Modifier.height(90.dp)) }
        }

        // The modifiers apply in order. The 19dp top and 26dp bottom padding sit outside the 56dp
        // height, giving a vertical footprint of 101dp. The 12dp side padding then narrows the
        // drawn button within the full width.
        OutlinedButton(
            onClick = onNextClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 19.dp, bottom = 26.dp)
                .height(56.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledBackgroundColor = whiteTransparent70,
                disabledContentColor = appPurpleB3,
            ),
        ) {
            Text(
                text = btnText, color = appPurple,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

@Composable
@Preview
private fun CreateWishLastPagePreview() {
    MindPowerTheme {
        // Passing a null message hides the header text in the preview.
        CreateWishLastPage(
            category = "Some category",
            name = "Publish awesome video on Youtube",
            detail = "Today you are a champion! Great discipline!",
            onNextClick = { },
            message = null,
            btnText = "Next")
    }
}
