/*
 * Shows the first PIN-entry step: a title, four dots that fill as digits are entered, a digit
 * keyboard and a skip button. Digit and delete taps go to the view model's inputNum and delete,
 * and the screen redraws from the view model's state. Once that state holds a finished pin, a
 * one-off effect clears the view model and passes the pin to the second-step navigation callback.
 * Skip bypasses the view model and calls navToThemesOrHome directly.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.AppMagenta
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.lock.R
import com.jalnevia.mindpower.feature.lock.ui.components.PinKeyboardView

/**
 * Connects the view model to the stateless layout, and turns a completed pin into navigation.
 */
@Composable
fun FirstCreatePinScreen(
    navToSecondCreatePin: (String) -> Unit,
    navToThemesOrHome: () -> Unit,
    viewModel: FirstCreatePinViewModel
) {
    // collectAsState recomposes the screen on each new state, so the dots follow state.num.
    val state by viewModel.state.collectAsState()

    // The effect only runs while a pin is present.
    if (state.pin != null) {
        // Keying on state.pin restarts the effect only when the pin value changes, not on every
        // recomposition, so one pin leads to one navigation.
        LaunchedEffect(state.pin) {
            // Read the entered PIN before the view model state is cleared
            val pin = state.pin
            viewModel.clear()
            // The captured pin is nullable, so let passes it on only when it is not null.
            pin?.let { navToSecondCreatePin(it) }
        }
    }

    // The layout gets only the count of entered digits, never the digits themselves.
    CreatePinContent(
        title = stringResource(R.string.pin_code_text_1),
        currentNum = state.num,
        onNumClick = { viewModel.inputNum(it) },
        onDeleteClick = { viewModel.delete() },
        onSkipClick = navToThemesOrHome
    )
}

/**
 * Stateless: it renders from its parameters and forwards every tap through a callback.
 */
@Composable
internal fun CreatePinContent(
    title: String,
    currentNum: Int,
    onNumClick: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar()
        // Together with the spacers below, weights 1:1:1:3 split the free height into six parts,
        // giving the widest gap between the keyboard and the skip button.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.weight(1f))

        //Индикаторы ввода
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .widthIn(max = 400.dp)
                .height(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per index, filled while index < currentNum. For example, currentNum =
            // 2 fills dots 0 and 1 and leaves 2 and 3 as outlines. A value of 0 shows all
            // outlines, and 4 or more fills every dot.
            repeat(4) { index ->
                val fillColor = if (index < currentNum) Color.White else Color.Transparent
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .aspectRatio(1f)
                        .size(16.dp)
                        .border(2.dp, Color.White, CircleShape)
                        .background(color = fillColor, shape = CircleShape)
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        //Цифровая клавиатура
        PinKeyboardView(
            modifier = Modifier.padding(horizontal = 25.dp),
            onNumClick = onNumClick,
            showDeleteBtn = true,
            onDeleteClick = onDeleteClick
        )

        Spacer(modifier = Modifier.weight(3f))

        // Capped at 400 dp wide, so it does not stretch across large screens.
        OutlinedButton(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .height(56.dp)
                .widthIn(max = 400.dp)
                .fillMaxWidth(),
            onClick = onSkipClick,
            shape = CircleShape,
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                disabledBackgroundColor = AppMagenta,
                disabledContentColor = Color.White
            )
        ) {
            Text(
                text = stringResource(R.string.pin_code_btn_skip)
            )
        }
    }
}

/**
 * The second preview renders at 1.5× font scale to check that the layout holds with large text.
 */
@Preview(device = Devices.PIXEL_4_XL, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(
    device = Devices.PIXEL_4_XL,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    fontScale = 1.5f
)
@Composable
private fun FirstCreatePinPreview() {
    MindPowerTheme {
        (Surface {
            // Uses viewModel() for a real instance and empty navigation lambdas, so taps in the
            // preview go nowhere.
            FirstCreatePinScreen(
                viewModel = viewModel(),
                navToSecondCreatePin = {},
                navToThemesOrHome = {}
            )
        })
    }
}
