/*
 * Keeps fixed pieces of Compose UI as top-level lambda values, so each piece is built once and
 * passed as the same instance wherever it is used. They cover list spacers, button labels and
 * icons, plus one lambda that renders WishDetailContent with sample data.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Wish
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.grayB3
import com.jalnevia.mindpower.feature.wishes.R

@Stable
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
}

@Stable
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(32.dp),
    )
}

@Stable
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(112.dp))
}

@Stable
internal val lambda4: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.wishes_c_btn_next),
        color = appPurple,
        style = MaterialTheme.typography.h3,
    )
}

@Stable
internal val lambda5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(com.jalnevia.mindpower.core.ui.R.drawable.ic_navigate_before),
        contentDescription = null,
        tint = Color.White,
    )
}

@Stable
internal val lambda6: @Composable () -> Unit = {
    Icon(
        painter = painterResource(MPIcons.create),
        contentDescription = null,
        tint = Color.White,
    )
}

@Stable
internal val lambda7: @Composable () -> Unit = {
    Icon(
        painter = painterResource(MPIcons.more),
        contentDescription = null,
        tint = grayB3,
    )
}

@Stable
internal val lambda8: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete),
        color = Color.Black,
        style = MaterialTheme.typography.h4,
    )
}

@Stable
internal val lambda9: @Composable () -> Unit = {
    WishDetailContent(
        onCreateClick = {},
        onDeleteClick = {},
        onBackButtonClick = {},
        wish = Wish.mock(),
    )
}
