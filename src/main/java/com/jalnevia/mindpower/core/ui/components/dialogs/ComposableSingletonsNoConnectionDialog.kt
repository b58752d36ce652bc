package com.jalnevia.mindpower.core.ui.components.dialogs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R

/**
 * Shared composable lambdas of the no-connection dialog: the white close icon
 * and a dialog that is shown until it is dismissed.
 */
internal object ComposableSingletonsNoConnectionDialog {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = Color.White,
        )
    }

    /**
     * The flag is remembered so recomposition keeps it; once cleared, nothing sets it back, so the
     * dialog stays gone while this stays composed.
     */
    internal val lambda2: @Composable () -> Unit = {
        val isShow = remember { mutableStateOf(true) }
        if (isShow.value) {
            // Dismissing clears the flag, removing the dialog.
            NoConnectionDialog({ isShow.value = false })
        }
    }
}
