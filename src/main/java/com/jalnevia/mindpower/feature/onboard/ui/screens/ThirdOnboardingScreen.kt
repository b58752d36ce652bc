/*
 * Draws the third onboarding page: a live counter card, three check-marked statements and a button
 * that calls the caller's navigation lambda. ThirdOnboardScreen owns the only state, an Int
 * counter, and a coroutine effect advances it. The value flows one way into the stateless
 * ThirdOnboardContent, which builds the layout from string resources and theme values. CheckView
 * renders each check row, and the preview calls the content directly, so it shows the default
 * count with no timer.
 */
package com.jalnevia.mindpower.feature.onboard.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.Gray4D
import com.jalnevia.mindpower.feature.onboard.R

import java.util.Locale

import kotlinx.coroutines.delay
import kotlin.random.Random

@Composable
fun ThirdOnboardScreen(
    navigateToNext: () -> Unit
) {
    // remember keeps the counter across recompositions only, not across a configuration change, so
    // rotating the device starts the count over from its initial value.
    var countPeople by remember {
        // Starting value of the counter. The effect below waits 350 to 449 ms and then adds
        // nextInt(1, 2), which is always 1 because the upper bound is exclusive. The shown number
        // therefore rises by one roughly two or three times a second while the screen is in
        // composition.
        mutableStateOf(1413398)
    }

    // Each change of the counter relaunches the effect, so the counter keeps growing
    LaunchedEffect(key1 = countPeople, block = {
        val waitMillis = Random(System.nanoTime()).nextLong(350, 450)
        delay(waitMillis)

        val leftPersonCount = Random(System.nanoTime()).nextInt(1, 2)
        countPeople += leftPersonCount
    })

    // Only the current count and the click lambda go down, so the content composable holds no
    // state and the preview can render it as is.
    ThirdOnboardContent(
        onClick = navigateToNext,
        count = countPeople
    )
}

/**
 * The count default equals the screen's starting value, so the preview shows the same number the
 * live screen starts from.
 */
@Composable
private fun ThirdOnboardContent(
    onClick: () -> Unit,
    count: Int = 1413398
) {
    // The black fill shows wherever the background image leaves area uncovered.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {

        BackgroundImage(R.drawable.onboard_3n4_background)

        // The Spacers at the top and just above the button both carry weight(1f), so they split
        // the leftover height equally. The text and card block then sits between the top padding
        // and the button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Paddings.PADDING_18,
                    top = Paddings.PADDING_24,
                    end = Paddings.PADDING_18,
                    bottom = Paddings.PADDING_52
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(
                modifier = Modifier
                    .height(Paddings.PADDING_20)
                    .weight(1f)
            )

            Text(
                text = stringResource(id = R.string.onboard_3_text_1),
                modifier = Modifier
                    .padding(
                        start = Paddings.PADDING_16,
                        end = Paddings.PADDING_16,
                        bottom = Paddings.PADDING_10
                    ),
                style = MaterialTheme.typography.h3,
            )
            Text(
                text = stringResource(id = R.string.onboard_3_text_2),
                modifier = Modifier
                    .padding(
                        start = Paddings.PADDING_16,
                        end = Paddings.PADDING_16,
                        bottom = Paddings.PADDING_18
                    ),
                style = MaterialTheme.typography.h2
            )

            //Statistic content

            Column(
                modifier = Modifier
                    .background(
                        color = Gray4D,
                        shape = RoundedCornerShape(Paddings.ROUNDED_CORNERS_15)
                    )
                    .padding(
                        start = Paddings.PADDING_20,
                        end = Paddings.PADDING_18,
                        top = Paddings.PADDING_18,
                        bottom = Paddings.PADDING_18
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // weight(1f) lets this column take all width the icon does not use, which
                    // keeps the logo pinned to the card's right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        Text(
                            text = stringResource(id = R.string.onboard_3_text_3),
                            style = MaterialTheme.typography.h3
                        )

                        // The whole Text uses h1 style, and only the suffix is shrunk to h3 font
                        // size by the SpanStyle, so the number appears larger than the words after
                        // it.
                        val annotatedString = buildAnnotatedString {
                            // %,d with the Russian locale groups digits in threes using that
                            // locale's separator, e.g. 1413398 becomes 1 413 398. The trailing
                            // space keeps the number apart from the suffix.
                            append("${String.format(Locale("RU"), "%,d", count)} ")

                            withStyle(
                                style = SpanStyle(
                                    fontSize = MaterialTheme.typography.h3.fontSize,
                                )
                            ) {
                                append(stringResource(id = R.string.onboard_3_text_4))
                            }
                        }
                        Text(
                            text = annotatedString,
                            style = MaterialTheme.typography.h1
                        )

                    }

                    Icon(
                        painter = painterResource(id = MPIcons.logo),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Color.White
                    )

                }

                // This value is separate from the earlier annotatedString, which lives in the
                // inner column's scope. Here the fifth string is plain, the sixth is underlined,
                // and a space separates them.
                val annotatedString = buildAnnotatedString {
                    append("${stringResource(id = R.string.onboard_3_text_5)} ")

                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        // Underlining here is only styling; this Text has no click handler, so the
                        // span does not react to taps.
                        append(stringResource(id = R.string.onboard_3_text_6))
                    }
                }
                Text(
                    text = annotatedString,
                    style = MaterialTheme.typography.h3
                )
            }

            //checks texts

            Column(
                modifier = Modifier.padding(
                    start = Paddings.PADDING_16,
                    end = Paddings.PADDING_16
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each CheckView adds its own 20 dp top padding, so the three rows are spaced
                // evenly below the statistic card.
                CheckView(stringResource(id = R.string.onboard_3_text_7))
                CheckView(stringResource(id = R.string.onboard_3_text_8))
                CheckView(stringResource(id = R.string.onboard_3_text_9))
            }

            Spacer(
                modifier = Modifier
                    .height(Paddings.PADDING_20)
                    .weight(1f)
            )

            // Clicks go straight to onClick. No enabled argument is passed, so the button uses its
            // default enabled state and shows white background with purple content.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .height(Paddings.PADDING_56)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = appPurple,
                    disabledContentColor = Color.White
                )
            ) {
                Text(
                    text = stringResource(id = R.string.onboard_3_btn),
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}

/**
 * Renders one row with a white check icon and text. With Top alignment, wrapped text grows
 * downward while the icon stays beside the first line. The icon's 5 dp top padding shifts it down
 * relative to the text's top edge.
 */
@Composable
private fun CheckView(text: String) {
    Row(
        modifier = Modifier
            .padding(top = Paddings.PADDING_20),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_box),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = Paddings.PADDING_3,
                    top = Paddings.PADDING_5
                ),
            tint = Color.White
        )
        // The 20 dp start padding is the gap between the icon and the text. The text wraps inside
        // the row's remaining width.
        Text(
            modifier = Modifier
                .padding(start = Paddings.PADDING_20),
            text = text,
            style = MaterialTheme.typography.h3
        )
    }
}

/**
 * Calls the content without ThirdOnboardScreen, so no effect runs and the counter stays fixed at
 * the default value.
 */
@Composable
@Preview
private fun ThirdOnboardPreview() {
    MindPowerTheme {
        ThirdOnboardContent(onClick = {})
    }
}
