/*
 * Draws a three-column PIN keypad in Compose with digits 1 to 9 and a bottom row holding an
 * optional biometric button, zero, and an optional delete button. Each digit button passes its own
 * value to onNumClick, and the caller keeps the entered PIN, deciding through iconId and
 * showDeleteBtn which extra buttons appear. A second overload drops the biometric parameters.
 * Private helpers build the round digit buttons and the two icon buttons.
 */
package com.jalnevia.mindpower.feature.lock.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.gray40

@Composable
fun PinKeyboardView(
    modifier: Modifier = Modifier,
    onNumClick: (Int) -> Unit,
    iconId: Int?,
    onBioUnlockClick: () -> Unit,
    showDeleteBtn: Boolean,
    onDeleteClick: () -> Unit
) {
    // With three fixed columns, the twelve cells fill four rows, so every cell in the bottom row
    // must be emitted even when it shows nothing, or zero would slide into the left column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // Digits 1-9, then the bottom row: biometric, 0, delete
        items(9) { index ->
            NumButton(num = index + 1, onClick = onNumClick)
        }
        // This cell is emitted even when iconId is null, leaving a blank slot that keeps zero in
        // the middle column.
        item {
            if (iconId != null) {
                BiometricButton(iconId = iconId, onClick = onBioUnlockClick)
            }
        }
        item {
            NumButton(num = 0, onClick = onNumClick)
        }
        // Emitted even when showDeleteBtn is false, so hiding delete leaves a blank slot and does
        // not reflow the grid.
        item {
            if (showDeleteBtn) {
                DeleteButton(onClick = onDeleteClick)
            }
        }
    }
}

/**
 * Same layout as the first overload, but it never offers biometric unlock.
 */
@Composable
fun PinKeyboardView(
    modifier: Modifier = Modifier,
    onNumClick: (Int) -> Unit,
    showDeleteBtn: Boolean,
    onDeleteClick: () -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // index + 1 maps grid indices 0 to 8 onto digits 1 to 9, so index 4 sends 5 to onNumClick.
        items(9) { index ->
            NumButton(num = index + 1, onClick = onNumClick)
        }
        // Empty placeholder in the biometric position, which keeps zero centred.
        item { }
        item {
            NumButton(num = 0, onClick = onNumClick)
        }
        item {
            if (showDeleteBtn) {
                DeleteButton(onClick = onDeleteClick)
            }
        }
    }
}

@Composable
private fun NumButton(
    num: Int,
    onClick: (Int) -> Unit
) {
    // The lambda captures num, so one shared onClick callback can tell the keys apart.
    OutlinedButton(
        onClick = { onClick(num) },
        modifier = Modifier
            .aspectRatio(1f)
            .padding(15.dp)
            .size(60.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = gray40,
            contentColor = Color.White
        )
    ) {
        Text(
            text = num.toString(),
            color = Color.White,
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BiometricButton(
    iconId: Int,
    onClick: () -> Unit
) {
    // Uses the same square aspect ratio and 15dp padding as NumButton, so icon cells line up with
    // the digit cells.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .aspectRatio(1f)
            .padding(15.dp)
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .size(30.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun DeleteButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.aspectRatio(1f).padding(15.dp)
    ) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint = Color.White
        )
    }
}

/**
 * Passing a null iconId shows the bottom row with a blank left cell.
 */
@Preview
@Composable
private fun PinKeyboardPreview() {
    MindPowerTheme {
        PinKeyboardView(
            iconId = null,
            onNumClick = {},
            onBioUnlockClick = {},
            showDeleteBtn = true,
            onDeleteClick = {}
        )
    }
}
