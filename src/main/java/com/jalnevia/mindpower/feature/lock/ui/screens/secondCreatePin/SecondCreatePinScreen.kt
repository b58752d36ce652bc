/*
 * Shows the screen where a PIN is entered a second time. It hands the earlier PIN to
 * SecondCreatePinViewModel once, then collects its state to draw four entry dots and a keypad
 * whose taps go back to the view model. When statePinCode turns to NEXT_TO_BIOMETRIC or NEXT, the
 * screen calls the matching navigation callback. On FAILURE it swaps the title for the mismatch
 * text.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.lock.R
import com.jalnevia.mindpower.feature.lock.ui.components.PinKeyboardView

@Composable
fun SecondCreatePinScreen (navBack: () -> Unit, navToNextGraph: () -> Unit, navToBiometric: () -> Unit, viewModel: SecondCreatePinViewModel, pinCode: String) {
    val state by viewModel.state.collectAsState()
    // The key null never changes, so initFirstPin runs once when the screen enters composition and
    // not on each recomposition.
    LaunchedEffect(key1 = null,) {
        viewModel.initFirstPin(pinCode)
    }
    // Keyed on statePinCode, so navigation fires only when that value changes. FAILURE and any
    // other value navigate nowhere.
    LaunchedEffect(state.statePinCode) {
        if (state.statePinCode == StatePinCode.NEXT_TO_BIOMETRIC) {
            navToBiometric()
        } else if (state.statePinCode == StatePinCode.NEXT) {
            navToNextGraph()
        }
    }
    // state.num is passed as currentNum, the number of dots to fill. The title is chosen on every
    // recomposition, so it returns to the repeat text once the state leaves FAILURE.
    CreatePinContent(onBackClick = navBack, title = if (state.statePinCode == StatePinCode.FAILURE) stringResource(R.string.pin_code_doesnt_match) else stringResource(R.string.pin_code_repeat), currentNum = state.num,
        onNumClick = { num -> viewModel.inputNum(num)}, onDeleteClick = viewModel::delete)
}

@Composable
private fun CreatePinContent(onBackClick: () -> Unit, title: String, currentNum: Int, onNumClick: (num: Int) -> Unit, onDeleteClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple).padding(start = 18.dp, end = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        TopBar(onBackClick = onBackClick)
        // The free height is split by weight, 1:1:1:3, so half of it sits below the keypad.
        Spacer(Modifier.weight(1f))
        Text(text = title, style = MaterialTheme.typography.h2)
        Spacer(Modifier.weight(1f))
        // One indicator per PIN digit, filled for each digit already entered
        Row(modifier = Modifier
            .padding(start = 25.dp, end = 25.dp, top = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center) {
            // A dot is filled when its index is below currentNum. For example, 2 fills dots 0 and
            // 1, and any value of 4 or more fills all four.
            repeat (4) {index ->
                Box(modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .aspectRatio(1f)
                    .size(16.dp)
                    .border(2.dp, Color.White, CircleShape)
                    .background(if (index < currentNum) Color.White else Color.Transparent, CircleShape))
            }
        }
        Spacer(Modifier.weight(1f))
        PinKeyboardView(modifier = Modifier.padding(start = 25.dp,end = 25.dp), onNumClick = onNumClick,
            showDeleteBtn = true, onDeleteClick = onDeleteClick)
        Spacer(Modifier.weight(3f))
        // An empty 56 dp box with 24 dp of bottom padding keeps space at the foot of the column.
        Box(modifier = Modifier
            .padding(bottom = 24.dp)
            .height(56.dp)
        )
    }
}

@Composable
@Preview
private fun SecondCreatePinPreview() {
    MindPowerTheme {
        // currentNum = 4 previews the state with all four dots filled.
        CreatePinContent(onBackClick = {}, title = stringResource(R.string.pin_code_repeat), currentNum = 4, onNumClick = {}, onDeleteClick = {})
    }
}
