/*
 * Shows a two-language picker with a save button and applies the chosen language to the whole app.
 * LanguageSettingsScreen reads the view model's state and connects its callbacks.
 * LanguageSettingsContent lays out one card per language plus the button. LanguageSettingsCard
 * draws a single row with a radio icon and a divider. Tapping a card passes that card's language
 * code to switchLanguage, and the radio marks follow state.selectedLanguage whenever it is
 * recomposed.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.LocaleListCompat

import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.White80F8
import com.jalnevia.mindpower.feature.profile.R

/**
 * Connects the stateless content to the view model and the navigation callbacks, so the layout
 * below never touches the view model directly.
 */
@Composable
fun LanguageSettingsScreen(
    navBack: () -> Unit,
    navigateToNext: () -> Unit,
    viewModel: LanguageSettingsViewModel,
) {
    // Because state is a delegated property, the apply lambda reads the value current at the time
    // of the click, not the value captured at composition.
    val state by viewModel.state.collectAsState()

    // On apply, refreshKeys runs first, then the locale is set from the selected language's code,
    // then navigation follows. The locale call comes before navigateToNext, so the next screen is
    // opened after the app-wide locale change has been requested.
    LanguageSettingsContent(
        onBackClick = navBack,
        selectedLanguage = state.selectedLanguage,
        onSwitchLanguage = { lang ->
            viewModel.switchLanguage(lang)
        },
        onApplyClick = {
            viewModel.refreshKeys()
            // Apply the chosen language to the whole app
            val appLocale = LocaleListCompat.forLanguageTags(state.selectedLanguage.code)
            AppCompatDelegate.setApplicationLocales(appLocale)
            navigateToNext()
        }
    )
}

/**
 * Holds no state of its own. Both cards compare against the single selectedLanguage value, so at
 * most one radio is shown as selected.
 */
@Composable
private fun LanguageSettingsContent(
    onBackClick: () -> Unit,
    selectedLanguage: AppLanguagesCode,
    onSwitchLanguage: (AppLanguagesCode) -> Unit,
    onApplyClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
    ) {
        TopBar(
            title = stringResource(R.string.language_settings_title),
            onBackClick = onBackClick
        )

        Spacer(modifier = Modifier.height(Paddings.PADDING_8))

        // For example, with selectedLanguage EN this card gets selected = false and the EN card
        // below gets true.
        LanguageSettingsCard(
            onClick = { onSwitchLanguage(AppLanguagesCode.RU) },
            languageName = stringResource(R.string.language_ru),
            selected = AppLanguagesCode.RU == selectedLanguage
        )
        LanguageSettingsCard(
            onClick = { onSwitchLanguage(AppLanguagesCode.EN) },
            languageName = stringResource(R.string.language_en),
            selected = AppLanguagesCode.EN == selectedLanguage
        )

        // The weighted spacer takes up all remaining height in the Column, which pins the save
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The widthIn cap comes before fillMaxWidth, so the button fills narrow screens but stops
        // at MAX_WIDTH_380 on wider ones.
        OutlinedButton(
            onClick = onApplyClick,
            modifier = Modifier
                .padding(
                    start = Paddings.PADDING_12,
                    top = Paddings.PADDING_18,
                    end = Paddings.PADDING_12,
                    bottom = Paddings.PADDING_24
                )
                .height(Paddings.PADDING_56)
                .widthIn(max = Paddings.MAX_WIDTH_380)
                .fillMaxWidth(),
            shape = CircleShape,
            border = BorderStroke(Paddings.STROKE_1, Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledBackgroundColor = appPurple,
                disabledContentColor = Color.White
            )
        ) {
            Text(
                stringResource(R.string.language_btn_save),
                style = MaterialTheme.typography.h2
            )
        }
    }
}

/**
 * The whole card is the tap target. With the default hasStartIcon = false, no start icon is
 * visible.
 */
@Composable
fun LanguageSettingsCard(
    onClick: () -> Unit,
    languageName: String,
    selected: Boolean,
    hasStartIcon: Boolean = false
) {
    // Because clickable is applied to the outer Column, taps on the bottom divider also trigger
    // onClick.
    Column(
        modifier = Modifier
            .padding(
                start = Paddings.PADDING_16,
                end = Paddings.PADDING_16
            )
            .fillMaxWidth()
            .clickable { onClick() }
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Paddings.PADDING_12,
                    bottom = Paddings.PADDING_12,
                    start = Paddings.PADDING_3,
                    end = Paddings.PADDING_3,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is always laid out and only turned transparent when hidden, so the text
            // keeps the same start position whether or not the icon shows.
            Icon(
                painter = painterResource(R.drawable.ic_language),
                contentDescription = null,
                modifier = Modifier.padding(end = Paddings.PADDING_12),
                tint = if(hasStartIcon) Color.White else Color.Transparent
            )

            Text(
                text = languageName,
                style = MaterialTheme.typography.h3
            )

            // The spacer pushes the radio icon to the row's end edge.
            Spacer(Modifier.weight(1f))

            Icon(
                painter = if (selected)
                    painterResource(R.drawable.ic_radio_button_selected)
                else
                    painterResource(R.drawable.ic_radio_button_unselected),
                contentDescription = null,
                tint = Color.White
            )
        }

        // This one-stroke-high box serves as the divider line under each row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Paddings.STROKE_1)
                .background(White80F8)
        )
    }
}

/**
 * Previews the content with EN selected and no-op callbacks, so the preview needs no view model.
 */
@Preview
@Composable
fun test() {
    MindPowerTheme {
        LanguageSettingsContent({}, AppLanguagesCode.EN, {}, {})
    }
}
