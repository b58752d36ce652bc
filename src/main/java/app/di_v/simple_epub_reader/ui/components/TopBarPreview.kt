/*
 * Declares a private Compose tooling preview with an empty body, so it renders nothing.
 */
package app.di_v.simple_epub_reader.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun TopBarPreview() {
}
