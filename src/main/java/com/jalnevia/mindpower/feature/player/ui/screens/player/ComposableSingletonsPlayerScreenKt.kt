/*
 * Holds composable lambdas as single shared instances, so each use gets the same object instead of
 * a new one. Two of them draw white-tinted icons from MPIcons drawables, and the third renders
 * PlayerContent with fixed values. Both icons pass a null content description, so accessibility
 * services treat them as decorative. Only the sizing differs between the two icons.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.Paddings

object ComposableSingletonsPlayerScreenKt {

    /**
     * Sized by Paddings.PADDING_30, overriding Icon's default size.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = MPIcons.arrowDown),
            contentDescription = null,
            modifier = Modifier.size(Paddings.PADDING_30),
            tint = Color.White
        )
    }

    /**
     * No size modifier, so Icon's default size applies.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = MPIcons.tune),
            contentDescription = null,
            tint = Color.White
        )
    }

    // Player content filled with placeholder values and no-op callbacks
    internal val lambda3: @Composable () -> Unit = {
        PlayerContent(
            PlayerContentItem(
                {},
                "Header",
                false,
                {},
                null,
                "Name",
                "Description",
                true,
                {},
                "--:--",
                "--:--",
                2.0f,
                {},
                true,
                {},
                1.0f,
                "0",
                {},
                1.0f,
                "0",
                {},
                false,
                {}
            )
        )
    }
}
