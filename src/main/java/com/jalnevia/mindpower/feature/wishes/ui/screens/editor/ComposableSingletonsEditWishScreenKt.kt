/*
 * Keeps the wish editor's fixed composable pieces (text, spacing, a button label and a progress
 * indicator) as top-level values, so every use gets the same lambda instance.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.wishes.R

/**
 * The explicit 24.sp font size overrides the size that the h2 style would give.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.wishes_c4_text),
        fontSize = 24.sp,
        style = MaterialTheme.typography.h2
    )
}

/**
 * The LazyItemScope receiver means these spacers can only be placed as items inside a lazy list.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(40.dp))
    }

internal val lambda3: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(112.dp))
    }

/**
 * The RowScope receiver places this inside a row content slot, and appPurple overrides the h3
 * style's colour.
 */
internal val lambda4: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.wishes_c_btn_save),
        style = MaterialTheme.typography.h3,
        color = appPurple,
    )
}

internal val lambda5: @Composable () -> Unit = {
    ProgressIndicator()
}

/**
 * Emits no UI, for a composable slot that must stay empty.
 */
internal val lambda6: @Composable () -> Unit = {
}
