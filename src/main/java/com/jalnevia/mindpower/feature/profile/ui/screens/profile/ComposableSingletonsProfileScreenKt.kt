/*
 * Holds fixed composable lambdas for the profile screen: a logout icon, button labels for logout,
 * camera, gallery and cancel actions, the logout dialog message, and a sample render of
 * ProfileContent. Each lambda is stored once in a val, so callers pass the same instance on every
 * recomposition instead of building a new lambda each time.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.feature.profile.R

/**
 * As an object, it builds each lambda on first access and every caller shares that single
 * instance.
 */
internal object ComposableSingletonsProfileScreenKt {

    val logoutIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_logout),
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * The RowScope receiver lets these labels fill slots whose content runs inside a Row.
     */
    val logoutCancelLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.profile_logout_cancel_btn),
            color = Color.White
        )
    }

    val logoutConfirmLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.profile_logout_btn),
            color = Color.White
        )
    }

    /**
     * Filling the full width is what makes the centred alignment centre across the whole available
     * width.
     */
    val logoutDialogText: @Composable (() -> Unit) = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.profile_logout_dialog),
            color = Color.Black,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
    }

    val cameraLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.profile_camera),
            color = Color.White
        )
    }

    val galleryLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.profile_gallery),
            color = Color.White
        )
    }

    /**
     * Unlike the other labels here, this one is black rather than white.
     */
    val cancelLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.profile_cancel),
            color = Color.Black
        )
    }

    /**
     * Renders ProfileContent with sixteen no-op lambdas and fixed literal values, so the layout
     * draws without real data or callbacks.
     */
    val profileContentPreview: @Composable (() -> Unit) = {
        ProfileContent(
            ProfileContentItem(
                {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {},
                "Анна Смирнова",
                null,
                null,
                false,
                72,
                3,
                5,
                2
            )
        )
    }
}
