/*
 * Shows a fixed name as large white text at 30 sp, for use as a lazy list item; the name is set
 * when the object is built.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class WishDetailTitleItem(
    private val name: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(text = name, color = Color.White, fontSize = 30.sp)
    }
}
