/*
 * Holds two composable lambdas as fields of a singleton object, so each is built once and reused:
 * a black save-button label for a row content slot, and editor content filled with empty
 * callbacks.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.profile.R

object ComposableSingletonsPhotoEditorScreenKt {

    // Label of the save button
    internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_settings_btn_save),
            color = Color.Black
        )
    }

    // Editor content with no-op callbacks
    internal val photoEditorContentPreview: @Composable () -> Unit = {
        PhotoEditorContent({}, {}, null, null, true, null)
    }
}
