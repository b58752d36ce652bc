/*
 * Renders the wish name field. The label comes from string resources, the value is read from
 * wishCreateScreenItem.name, and each edit is passed to its onNameChange callback.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.ui.components.TextInputView

internal class WishNameInputItem(private val wishCreateScreenItem: WishCreateScreenItem) {
    @Composable
    fun LazyItemScope.invoke() {
        TextInputView(
            label = stringResource(id = R.string.wish_board_name_label),
            value = wishCreateScreenItem.name,
            onValueChange = wishCreateScreenItem.onNameChange
        )
    }
}
