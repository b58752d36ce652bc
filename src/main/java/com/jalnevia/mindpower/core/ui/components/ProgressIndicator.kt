/*
 * Gives screens two loading visuals. ProgressIndicator spins the loader drawable without end, and
 * LoadingSpinner shows one centred over its parent, but only while loading is true.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dimens

/**
 * The loader image turning once a second. A size in the caller's modifier wins over the 44dp
 * default.
 */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    // Linear easing from 0 to 360 over 1000 ms, restarting at 0, keeps the speed steady with no
    // visible jump, since 0 and 360 degrees look the same.
    val rotation by rememberInfiniteTransition(label = "loader").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "rotation"
    )
    // contentDescription is null, so accessibility services skip the image.
    Image(
        painter = painterResource(id = R.drawable.loader),
        contentDescription = null,
        modifier = modifier
            .size(Dimens.DIMEN_44)
            .rotate(rotation)
    )
}

/**
 * Called last inside a Box, it covers the Box and shows a centred ProgressIndicator while loading.
 */
@Composable
fun LoadingSpinner(loading: Boolean) {
    // When loading is false nothing is emitted at all.
    if (loading) {
        // fillMaxSize with Center alignment puts the loader in the middle of the parent's bounds;
        // the Box has no click handling, so it consumes no touches.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ProgressIndicator()
        }
    }
}
