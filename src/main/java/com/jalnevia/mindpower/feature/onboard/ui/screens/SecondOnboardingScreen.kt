/*
 * Shows the onboarding step where the user picks the app language and then moves on.
 * SecondOnboardScreen collects the selected language from the view model's state and passes it to
 * the stateless SecondOnboardContent. That composable draws a scrollable list of language cards
 * above a "next" button that stays at the bottom. Tapping a card records the choice in the view
 * model and applies it right away. Pressing the button applies the current selection again before
 * navigating, so a language is set even if no card was tapped.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.common.utils.applyLanguage
import com.jalnevia.mindpower.core.common.utils.getDeviceLanguageCode
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.onboard.R
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsCard
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel

@Composable
fun SecondOnboardScreen(
    navigateToNext: () -> Unit,
    viewModel: LanguageSettingsViewModel
) {
    // collectAsState subscribes to the state flow, so each new state recomposes the screen and
    // moves the selected mark to the right card.
    val state = viewModel.state.collectAsState()

    // The button lambda reads state.value when it is clicked, not when it is composed, so it
    // applies whatever language is selected at that moment. Switching updates the view model first
    // and then applies the language.
    SecondOnboardContent(
        onClick = {
            applyLanguage(state.value.selectedLanguage)
            navigateToNext()
        },
        selectedLanguage = state.value.selectedLanguage,
        onSwitchLanguage = {
            viewModel.switchLanguage(it)
            applyLanguage(it)
        }
    )
}

/**
 * Holds no state of its own: the selected language and both actions come in as parameters, and the
 * caller decides what a click does.
 */
@Composable
internal fun SecondOnboardContent(
    onClick: () -> Unit,
    selectedLanguage: AppLanguagesCode,
    onSwitchLanguage: (AppLanguagesCode) -> Unit
) {
    val chooseText = stringResource(id = R.string.choose_your_language)
    val nextText = stringResource(id = R.string.language_btn_next)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so the Column that follows is drawn on top of the
        // background.
        BackgroundImage(R.drawable.onboarding_language_background)
        // Arrangement.Bottom together with the weighted inner column keeps the button at the
        // bottom edge, while the list takes the height that remains.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_78,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_52
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all the height left after the button. verticalScroll lets
            // the cards scroll when they don't fit, for example on a short screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(Paddings.PADDING_20))
                Text(
                    text = chooseText,
                    modifier = Modifier.padding(
                        start = Paddings.PADDING_10,
                        top = 0.dp,
                        end = Paddings.PADDING_10,
                        bottom = Paddings.PADDING_8
                    ),
                    style = MaterialTheme.typography.h2
                )

                // Built again on each recomposition. English is the only entry created with true
                // as its third argument.
                val languagesList = listOf(
                    LanguageItem(appLanguagesCode = AppLanguagesCode.EN, R.string.language_en, true),
                    LanguageItem(appLanguagesCode = AppLanguagesCode.RU, R.string.language_ru, false)
                )

                // English is listed first only when the device language is US English
                val displayedList = if (AppLanguagesCode.EN_US != getDeviceLanguageCode(LocalContext.current)) {
                    // For any device language other than EN_US, the order becomes [RU, EN], so
                    // Russian is shown first.
                    languagesList.reversed()
                } else {
                    languagesList
                }

                // Each card is marked selected when its code equals selectedLanguage. The two
                // codes differ, so at most one card is marked, and none is marked if
                // selectedLanguage is neither EN nor RU.
                displayedList.forEach {
                    LanguageSettingsCard(
                        onClick = { onSwitchLanguage(it.appLanguagesCode) },
                        languageName = stringResource(it.appLanguagesStringId),
                        selected = it.appLanguagesCode == selectedLanguage,
                        hasStartIcon = it.hasStartIcon
                    )
                }
            }
            // Calls the onClick passed in. From SecondOnboardScreen, that applies the selected
            // language and then navigates to the next step.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = appPurple,
                    disabledContentColor = Color.White
                )
            ) {
                Text(
                    text = nextText,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SecondOnboardPreview() {
    MindPowerTheme {
    }
}
