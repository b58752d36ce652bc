package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.lazy.LazyListScope

/**
 * As a function object, it can be passed directly wherever a LazyColumn content block is expected.
 */
internal object KeyProgramTabLazyColumnContent : (LazyListScope) -> Unit {
    // The program tab list has no items yet
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
    }
}
