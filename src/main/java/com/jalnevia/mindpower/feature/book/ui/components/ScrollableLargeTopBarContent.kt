/*
 * Lays out a ScrollableLargeTopBar sized to a third of the screen height above three buttons that
 * change its inputs, so the image and each optional title can be switched at runtime. Four
 * remembered states hold the favorite flag, both optional titles and the image URI. The favorite
 * handler and the buttons write these states, and the recomposition that follows passes the new
 * values into a new ScrollableLargeTopBarItem. The scroll offset stays fixed at 0.
 */
package com.jalnevia.mindpower.feature.book.ui.components

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

internal val ScrollableLargeTopBarContent : @Composable () -> Unit = {
    val headerHeight = (LocalConfiguration.current.screenHeightDp / 3f).dp

    val isFavorite = remember {
        mutableStateOf(false)
    }
    val bigTitle = remember {
        mutableStateOf<String?>(null)
    }
    val mediumTitle = remember {
        mutableStateOf<String?>(null)
    }
    val image = remember {
        mutableStateOf<Uri?>(null)
    }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ScrollableLargeTopBar(
            ScrollableLargeTopBarItem(
                onBackClick = {},
                onFavoriteClick = remember(isFavorite) {{ isFavorite.value = !isFavorite.value }},
                isFavorite = isFavorite.value,
                headline = "headline",
                smallTitle = "small title",
                bitTitle = bigTitle.value,
                mediumTitle = mediumTitle.value,
                backgroundImage = image.value,
                scrollOffset = 0f,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
            )
        )
        Spacer(Modifier.weight(1f))
        OutlinedButton(
            onClick = remember(image){ { image.value = Uri.parse("https://picsum.photos/600/600") }},
        ) {
            Text("Add image")
        }
        OutlinedButton(
            onClick = remember(bigTitle){ { bigTitle.value = if (bigTitle.value.isNullOrEmpty()) "Big title" else null }},
        ) {
            Text("show/hide big title")
        }
        OutlinedButton(
            onClick = remember(mediumTitle){ { mediumTitle.value = if (mediumTitle.value.isNullOrEmpty()) "medium title" else null }},
        ) {
            Text("show/hide medium title")
        }
    }
}
