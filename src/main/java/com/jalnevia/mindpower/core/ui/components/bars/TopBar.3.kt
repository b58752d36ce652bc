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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dp3
import com.jalnevia.mindpower.core.ui.theme.Green1
import com.jalnevia.mindpower.core.ui.theme.Red
import com.jalnevia.mindpower.core.ui.theme.Red1

private val TopBarHeight = 56.dp

@Composable
fun TopBarWithDeleteAll(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    onDeleteClick: () -> Unit = {}
) {
    // Plain remember, so an open menu or dialog is lost on configuration change.
    var showMenu by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    // statusBarsPadding comes before height, so the inset is added outside the 56dp and the
    // content row stays 56dp tall below the status bar.
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This box keeps its 56dp width even when there is no back action, matching the menu box
        // so the weighted title stays centred on the whole bar.
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.TopStart) {
            // With no back callback the box stays empty rather than collapsing.
            onBackClick?.let {
                IconButton(
                    onClick = it,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.description_back_icon),
                        tint = Color.White
                    )
                }
            }
        }
        // A subtitle is drawn above the title at half opacity; without one a single title line
        // fills the space.
        if (subtitle != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.h3
                )
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
        } else
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
            IconButton(onClick = { showMenu = true }) {
                Icon(
                    painter = painterResource(R.drawable.ic_menu),
                    contentDescription = stringResource(R.string.description_menu_icon)
                )
            }
            // The menu anchors to the surrounding box, so it opens beside the menu icon.
            DropdownMenu(expanded = showMenu, onDismissRequest = {
                showMenu = false
            }) {
                // Close the menu and ask for confirmation before deleting
                DropdownMenuItem(onClick = {
                    showMenu = false
                    showDialog = true
                }) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = Dp3),
                        text = stringResource(R.string.delete),
                        color = Red
                    )
                }
            }
        }
    }
    // The dialog sits outside the Row and is shown only after the menu item sets showDialog.
    if (showDialog) {
        // Dismissing by tapping outside closes the dialog without calling onDeleteClick.
        AlertDialog(onDismissRequest = {
            showDialog = false
        }, title = {
            Text(text = stringResource(R.string.delete_all_journals))
        }, text = {
            Text(stringResource(R.string.delete_all_journals_confirm))
        }, buttons = {
            Row(
                modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The callback runs before the dialog closes; only this button ever triggers
                // deletion.
                Button(
                    onClick = {
                        onDeleteClick()
                        showDialog = false
                    },
                    modifier = Modifier
                        .padding(8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = (stringResource(R.string.delete)),
                        color = Red1
                    )
                }
                // Cancel only hides the dialog.
                Button(
                    onClick = { showDialog = false },
                    modifier = Modifier
                        .padding(8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = (stringResource(R.string.cancel)),
                        color = Green1
                    )
                }
            }
        })
    }
}
