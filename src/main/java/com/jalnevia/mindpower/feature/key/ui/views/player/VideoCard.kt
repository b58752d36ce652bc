/*
 * Shows a rounded-corner card that hosts a VdoPlayerView when a Video is given, or a square poster
 * placeholder when there is none and one is requested. The player is built once through
 * AndroidView; after that, lifecycle changes cause recomposition, and its update block starts
 * playback when the screen resumes with autoPlay on. The player's error callback sets a remembered
 * flag that shows an alert dialog, and either dismissing it or pressing OK clears the flag.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.Video
import com.jalnevia.mindpower.core.ui.lifecycle.observeAsState
import com.jalnevia.mindpower.core.ui.R as CoreR

@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    poster: String?,
    video: Video?,
    keyTypeForAnalytics: KeyTypeForAnalytics? = KeyTypeForAnalytics.NONE,
    keyName: String? = "",
    autoPlay: Boolean = false,
    showPlaceholder: Boolean = false,
    onVideoInit: () -> Unit = {},
    onVideoPlaying: (isVideoLoading: Boolean) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading this state's value makes the composable recompose on each lifecycle event, which
    // reruns the AndroidView update block below.
    val lifecycleState = lifecycleOwner.lifecycle.observeAsState().value

    // Set only by the player's error callback and cleared by the dialog, so it survives
    // recomposition but not leaving the composition.
    var showVideoErrorDialog by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        video?.let {
            // The factory runs once per view instance, so later changes to poster, video or
            // autoPlay don't reach an existing player; only the update block reruns. A null
            // keyTypeForAnalytics falls back to NONE and a null keyName to a single space.
            AndroidView(
                factory = { context ->
                    VdoPlayerView(
                        context,
                        poster,
                        video.otp,
                        keyTypeForAnalytics ?: KeyTypeForAnalytics.NONE,
                        keyName ?: " ",
                        video.playbackInfo,
                        autoPlay,
                        onVideoInit,
                        { showVideoErrorDialog = true },
                        onVideoPlaying
                    )
                },
                update = { playerView ->
                    // Starts playback shortly after the screen is resumed
                    if (lifecycleState == Lifecycle.Event.ON_RESUME && autoPlay) {
                        // The update block runs on every recomposition while the last event is
                        // ON_RESUME, and each run posts play() to the main thread 200 ms later.
                        Handler(Looper.getMainLooper()).postDelayed({ playerView.play() }, 200)
                    }
                }
            )
        }
        // With no video and showPlaceholder false, the box stays empty.
        if (video == null && showPlaceholder) {
            // Coil loads the poster with a crossfade; a failed or null load draws plain black
            // instead.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(poster)
                    .crossfade(true)
                    .error(ColorDrawable(Color.BLACK))
                    .build()
            )
            // The caller's modifier is applied here too, on top of the Box that already uses it,
            // and is then forced to full width with a 1:1 aspect ratio.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // The dialog closes both on an outside dismiss and on the OK button; it has no retry.
        if (showVideoErrorDialog) {
            AlertDialog(
                onDismissRequest = { showVideoErrorDialog = false },
                confirmButton = {
                    Button(onClick = { showVideoErrorDialog = false }) {
                        Text(
                            stringResource(id = CoreR.string.btn_ok),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                },
                title = {
                    Text(
                        stringResource(id = CoreR.string.error),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                },
                text = {
                    Text(
                        stringResource(id = CoreR.string.error_video_cant_be_played),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            )
        }
    }
}
