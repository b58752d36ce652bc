/*
 * Lays out a row under the status bar in three parts: a fixed back slot, a weighted title column
 * and a fixed menu slot. Two remembered booleans drive the menu and the delete confirmation. The
 * click handlers come from helper functions that receive these state holders, so they can open or
 * close the menu and the dialog. Which menu entry shows depends only on isSavedToLocal.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Also used as the width of both side slots, so each slot is square and as tall as the bar.
 */
private val TopBarHeight = 56.dp

/**
 * Bar of a detail screen whose audio can be kept on the device: back, title, and a menu that offers
 * "save to local" while nothing is saved, or "delete from local" once it is. Deleting asks first.
 */
@Composable
fun TopBarWithLocalSaved(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    isSavedToLocal: Boolean,
    onSaveClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {}
) {
    // Has no keys, so the menu and dialog states survive recomposition but are lost on a
    // configuration change or when the screen leaves composition.
    val showMenu = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The slot keeps its width even without a back button, so the title stays centred between
        // two equal slots.
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.TopStart) {
            onBackClick?.let {
                IconButton(onClick = it, modifier = Modifier.fillMaxSize()) {
                    NavigateBackIcon()
                }
            }
        }
        // weight(1f) gives the titles all the width left after the two 56dp slots.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The subtitle is drawn at half alpha above the title; with no subtitle, the title is
            // centred alone.
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.h3
                )
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        }
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
            IconButton(onClick = { showMenu.value = true }) {
                MoreIcon()
            }
            // Anchored to this Box, so the menu opens from the right-hand slot; tapping outside
            // closes it through onDismissRequest.
            DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                // Chosen on every recomposition, so the entry flips as soon as the caller passes a
                // new isSavedToLocal.
                if (isSavedToLocal) {
                    // This handler is given the two state holders and not onDeleteClick, so it
                    // cannot delete; only the dialog's confirm button receives onDeleteClick.
                    DropdownMenuItem(onClick = TopBarWithLocalSavedMenuDialog(showMenu, showDialog)) {
                        DeleteFromLocalText()
                    }
                } else {
                    // Saving gets no confirmation, because the handler receives onSaveClick
                    // directly along with showMenu.
                    DropdownMenuItem(onClick = TopBarWithLocalSavedSave(onSaveClick, showMenu)) {
                        SaveToLocalText()
                    }
                }
            }
        }
    }
    // Placed outside the Row. AlertDialog opens in its own window, so its place in the tree does
    // not change the bar's layout.
    if (showDialog.value) {
        // Tapping outside the dialog or pressing back dismisses it through the same handler as
        // Cancel.
        AlertDialog(
            onDismissRequest = TopBarWithLocalSavedDismiss(showDialog),
            title = { DialogConfirmTitleText() },
            text = { DialogDeleteText() },
            buttons = {
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Each button has weight(1f), so Delete and Cancel share the row's width
                    // equally.
                    Button(
                        onClick = TopBarWithLocalSavedConfirm(onDeleteClick, showDialog),
                        modifier = Modifier
                            .padding(8.dp)
                            .weight(1f)
                    ) {
                        DeleteButtonText()
                    }
                    Button(
                        onClick = TopBarWithLocalSavedDismiss(showDialog),
                        modifier = Modifier
                            .padding(8.dp)
                            .weight(1f)
                    ) {
                        CancelButtonText()
                    }
                }
            }
        )
    }
}
