package com.jalnevia.mindpower.feature.key.ui.views.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.ui.R

// Label of the "open" button in the key list card.
internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.key_btn_open),
        modifier = Modifier.padding(
            horizontal = 5.dp,
            vertical = 7.dp
        ),
        color = Color.White,
        style = MaterialTheme.typography.button
    )
}

// Key list card with a mock key and a no-op click handler.
internal var `lambda-2`: @Composable () -> Unit = {
    KeyListCard({}, Key.mock())
}
