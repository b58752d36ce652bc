/*
 * Keeps two composable lambdas as top-level values, so each is created once and reused: a
 * save-button label and a single language card.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R

/**
 * The RowScope receiver lets this fill a button's content slot; it shows the localized save string
 * in appPurple.
 */
internal val saveButtonLabel: @Composable RowScope.() -> Unit =
    {
        val text = stringResource(R.string.language_btn_save)
        Text(
            text = text,
            color = appPurple,
        )
    }

internal val languageCardPreview: @Composable () -> Unit =
    {
        LanguageSettingsCard(
            {},
            "English",
            false,
        )
    }
