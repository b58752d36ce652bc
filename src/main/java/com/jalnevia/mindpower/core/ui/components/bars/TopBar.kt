/*
 * Draws the app's 56dp top bars in Compose: a back slot, a centered title with an optional dimmed
 * subtitle above it, and action buttons on the right. Each composable takes its texts and
 * callbacks from the caller and keeps no state, except TopBarWithDeleteAll. That one holds two
 * flags: the menu button sets the first, the menu's delete item swaps it for the second, and the
 * second shows a confirmation dialog. Only the dialog's confirm button calls the caller's delete
 * callback. Two previews render the bar with and without a subtitle inside the app theme.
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dp3
import com.jalnevia.mindpower.core.ui.theme.Green1
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Red
import com.jalnevia.mindpower.core.ui.theme.Red1

/**
 * Shared size for every bar: the height of the content row and the side of each square slot, so
 * each back or action slot is 56x56dp.
 */
private val TopBarHeight = 56.dp

/**
 * Row bar with one action slot. The title area takes the width left after the two fixed 56dp
 * slots.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (()->Unit)? = null,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // statusBarsPadding comes before height, so the padding is added outside the height. The bar
    // is the status bar inset plus 56dp, not 56dp total.
    Row (
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Back button slot; left empty when there is no back action
        Box(
            modifier = Modifier.size(TopBarHeight),
            contentAlignment = Alignment.TopStart
        ){
            // The slot Box is composed even when onBackClick is null. Both side slots always take
            // 56dp, so the weighted title stays centered on the bar.
            if(onBackClick!=null){
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxSize()
                ) {
                    NavigateBackIcon()
                }
            }
        }
        // With a subtitle, two h3 lines are stacked in the weighted column. The subtitle goes on
        // top in white at 50% alpha, and the title below it in the theme's default color.
        if(subtitle!=null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    color = Color.White.copy(alpha = .5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
        }else{
            // The title-only branch does not use h3. It uses a fixed 12sp medium white style cut
            // to one line with an ellipsis, so a long title cannot grow taller than the 56dp bar.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

        }
        // The right slot always holds an IconButton. With the default empty icon and no-op
        // onClick, the slot is blank but still takes 56dp and still takes clicks.
        Box(
            modifier = Modifier.size(TopBarHeight),
            contentAlignment = Alignment.Center
        ) {
                IconButton(
                    onClick = onClick
                ) {
                    icon()
                }

        }
    }
}

// Top bar with an optional back button, a title with an optional subtitle, and two action buttons.
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    firstIcon: @Composable () -> Unit = {},
    onFirstClick: () -> Unit = {},
    secondIcon: @Composable () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    // Here the back slot, title column and action row are stacked in one Box and aligned
    // separately, not laid out in sequence. The title's width therefore does not depend on whether
    // the back button exists.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        contentAlignment = Alignment.Center,
    ) {
        // Pinned to the start edge. It stays empty, but still 56dp, when onBackClick is null.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(TopBarHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            onBackClick?.let {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        }
        // The same 56dp padding on both sides centers the title on the full bar width. On a 360dp
        // bar, the title column is 248dp wide and starts at x=56.
        Column(
            modifier = Modifier
                .padding(
                    start = TopBarHeight,
                    end = TopBarHeight,
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The subtitle line appears only when it is non-null. The title line below it is
            // always composed, even when the title is empty.
            subtitle?.let {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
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
        // size gets 56+56=112dp for both sides. The parent Box limits height to 56dp, and size is
        // coerced to incoming constraints, so the row ends up 112dp wide by 56dp tall at the end
        // edge.
        Row(
            modifier = Modifier
                .size(TopBarHeight + TopBarHeight)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons are always composed. Defaults give empty but clickable buttons that
            // call no-op handlers, so unused slots still take their half of the 112dp row.
            IconButton(
                onClick = onFirstClick,
                content = firstIcon
            )
            IconButton(
                onClick = onSecondClick,
                content = secondIcon
            )
        }
    }
}

/**
 * Bar whose only action is a menu with one delete item. Deleting goes through two steps, menu then
 * confirmation dialog, before onDeleteClick runs.
 */
@Composable
fun TopBarWithDeleteAll(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    onDeleteClick: () -> Unit = {}
) {
    // Both flags start false and are kept with remember. They last through recomposition but reset
    // when this bar leaves the composition.
    var showMenu by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.TopStart) {
            onBackClick?.let {
                IconButton(
                    onClick = it,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_navigate_before),
                        contentDescription = stringResource(R.string.description_back_icon),
                        tint = Color.White
                    )
                }
            }
        }
        // Unlike the first TopBar, the title-only case here still uses h3 and has no line limit.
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
        // The menu button and its DropdownMenu share this Box, so the menu opens from the action
        // slot.
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
            IconButton(onClick = { showMenu = true }) {
                Icon(
                    painter = painterResource(R.drawable.ic_menu),
                    contentDescription = stringResource(R.string.description_menu_icon)
                )
            }
            // Visible while showMenu is true. Tapping outside calls onDismissRequest, which only
            // closes the menu and leaves showDialog false.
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
    // The dialog is composed outside the Row and only while showDialog is true. Dismissing it from
    // outside clears the flag without deleting anything.
    if (showDialog) {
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
                // This is the only place onDeleteClick is called. It runs before the dialog
                // closes, so if the callback throws, showDialog stays true.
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
                // Cancel only clears the flag. The delete callback is never reached from this
                // path.
                Button(
                    onClick = { showDialog = false },
                    modifier = Modifier
                        .padding(8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = (stringResource(R.string.btn_cancel)),
                        color = Green1
                    )
                }
            }
        })
    }
}

/**
 * Preview of the subtitle layout. The empty trailing lambda fills the last parameter, which is a
 * click handler in either TopBar overload.
 */
@Composable
private fun TopBarSubtitlePreview() {

    MindPowerTheme { ->
        TopBar(
            title = "T_opBar", // for preview only
            subtitle = "S_ubheading"
        ) { }
    }
}

@Composable
private fun TopBarNoSubtitlePreview() {
    // Leaves subtitle null, so it shows the title-only layout. The trailing lambda again passes a
    // no-op click handler.
    MindPowerTheme {
        TopBar(title = "T_opBar") { }
    }
}
