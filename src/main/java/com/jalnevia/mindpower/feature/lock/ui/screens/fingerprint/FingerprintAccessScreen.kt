/*
 * A Compose screen that asks whether fingerprint access should be allowed and moves on once the
 * view model reports it. FingerprintAccessScreen collects a Boolean state from
 * BiometricAccessViewModel and passes two click handlers down to FingerprintAccessContent, and
 * both of them call setAccess. When the collected state becomes true, a one-shot effect calls the
 * navigation callback. FingerprintAccessContent holds no state of its own, so the preview can draw
 * it with empty callbacks. PulseIcon places the fingerprint drawable inside three nested black0A
 * circles.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.black0A
import com.jalnevia.mindpower.feature.lock.R

/**
 * Shared by both buttons so the two choices are always the same height.
 */
private val buttonHeight = 56.dp

@Composable
fun FingerprintAccessScreen(
    navToInitThemeOrHome: () -> Unit,
    viewModel: BiometricAccessViewModel
) {

    // Each new value emitted by the view model's state recomposes this function, and only a true
    // value leads to navigation.
    val state by viewModel.state.collectAsState()

    // Navigate on as soon as the access choice has been stored
    if (state) {
        // The constant key means recomposition while state stays true does not start the effect
        // again. If state drops back to false, the branch leaves composition, so a later true
        // launches the effect anew.
        LaunchedEffect("NoKey") {
            navToInitThemeOrHome()
        }
    }

    // The buttons stay on screen whatever the state is. Navigation depends only on what the view
    // model emits after setAccess.
    FingerprintAccessContent(
        onAllowClick = { viewModel.setAccess(true) },
        onNotAllowClick = { viewModel.setAccess(false) }
    )
}

@Composable
internal fun FingerprintAccessContent(
    onAllowClick: () -> Unit,
    onNotAllowClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
            .padding(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three weighted spacers share the vertical space left after the fixed children in a
        // 2:3:3 ratio. For example, 800dp of leftover space gives 200dp, 300dp and 300dp.
        Spacer(Modifier.weight(2f))
        Text(
            text = stringResource(id = R.string.pin_code_touch_id),
            modifier = Modifier
                .padding(start = 21.dp, end = 21.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
        Spacer(Modifier.weight(3f))
        // The 50dp side insets together with a 1:1 ratio make a square. On a 360dp-wide screen
        // this is 360 − 36 (column padding) − 100 = 224dp per side.
        Box(
            modifier = Modifier
                .padding(start = 50.dp, end = 50.dp)
                .aspectRatio(ratio = 1f),
            contentAlignment = Alignment.Center,
            content = {
                PulseIcon(icon = painterResource(id = R.drawable.ic_fingerprint))
            }
        )
        Spacer(Modifier.weight(3f))
        // The decline button has a purple fill with white text and a white outline. It sits above
        // the allow button.
        OutlinedButton(
            onClick = onNotAllowClick,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .height(buttonHeight)
                .fillMaxWidth(),
            shape = CircleShape,
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = appPurple,
                contentColor = Color.White,
                disabledBackgroundColor = appPurple,
                disabledContentColor = Color.White,
            )
        ) {
            Text(
                text = stringResource(id = R.string.pin_code_btn_no_access),
                style = MaterialTheme.typography.button
            )
        }
        // The allow button reverses the colours, with a white fill and purple text, so it stands
        // out as the main choice.
        OutlinedButton(
            onClick = onAllowClick,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .height(buttonHeight)
                .fillMaxWidth(),
            shape = CircleShape,
            border = BorderStroke(1.dp, Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = appPurple,
                disabledBackgroundColor = appPurple,
                disabledContentColor = Color.White
            )
        ) {
            Text(
                text = stringResource(id = R.string.pin_code_btn_access),
                style = MaterialTheme.typography.button
            )
        }
        // Unlike the weighted spacers above, this fixed 24dp gap does not change with screen
        // height.
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun PulseIcon(
    icon: Painter
) {
    // Background is applied before padding, so each circle fills its square and its child is inset
    // by the padding on every side. Starting from a 224dp square, the rings are 224, 184 and
    // 144dp, and the icon gets 144 − 70 = 74dp.
    Box(
        modifier = Modifier
            .background(color = black0A, shape = CircleShape)
            .aspectRatio(ratio = 1f)
            .padding(20.dp),
        contentAlignment = Alignment.Center,
        content = {
            Box(
                modifier = Modifier
                    .background(color = black0A, shape = CircleShape)
                    .aspectRatio(ratio = 1f)
                    .padding(20.dp),
                contentAlignment = Alignment.Center,
                content = {
                    Box(
                        modifier = Modifier
                            .background(color = black0A, shape = CircleShape)
                            .aspectRatio(ratio = 1f)
                            .padding(35.dp),
                        contentAlignment = Alignment.Center,
                        content = {
                            Icon(
                                painter = icon,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                tint = Color.White
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Renders only the stateless content inside the app theme, so no view model is needed for the
 * preview.
 */
@Preview
@Composable
private fun FingerPrintAccessPreview() {
    MindPowerTheme {
        FingerprintAccessContent(
            onAllowClick = {},
            onNotAllowClick = {}
        )
    }
}
