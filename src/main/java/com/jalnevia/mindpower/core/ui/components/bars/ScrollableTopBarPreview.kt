/*
 * Shows a ScrollableTopBar in the IDE preview. Its item is built from a parsed Uri, three fixed
 * strings, no-op lambdas and a one-entry string resource list.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.R

@Preview
@Composable
fun ScrollableTopBarPreview() {
    ScrollableTopBar(
        ScrollableTopBarItem(
            Uri.parse(""),
            "title",
            "subtitle",
            "Title",
            {},
            listOf(R.string.md_all),
            0,
            {},
            1f
        )
    )
}
