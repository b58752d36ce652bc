/*
 * Composable callable that draws the detail screen's top bar from a shared title state and the
 * given callbacks. Reading the title's value during composition subscribes the bar to it, so
 * changing the state recomposes it; the subtitle comes from a string resource. The info icon calls
 * the read callback, while the second icon opens the bottom sheet through the given scope.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.feature.wishBoard.R
import kotlinx.coroutines.CoroutineScope

internal class TopBarContent(
    private val title: MutableState<String>,
    private val onBackClick: () -> Unit,
    private val onReadClick: () -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new ShowSheetAction is built on every composition, holding the same scope and sheet
        // state each time.
        TopBar(
            title = title.value,
            subtitle = stringResource(R.string.wish_board_title),
            onBackClick = onBackClick,
            firstIcon = { Icon(Icons.Filled.Info, contentDescription = null) },
            onFirstClick = onReadClick,
            secondIcon = { WishDetailMoreIcon() },
            onSecondClick = ShowSheetAction(scope, bottomSheetState),
        )
    }
}
