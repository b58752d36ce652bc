/*
 * Plays a muted video on endless loop that fills its parent, as a backdrop behind other content.
 * Both overloads keep one ExoPlayer across recompositions with remember, show it through a
 * StyledPlayerView without controls, and release it when the composable leaves the composition.
 * The Uri overload sets media in a LaunchedEffect keyed on the uri, so a new uri swaps the video
 * on the same player. The string overload sets media once, when the player is built.
 */
package com.jalnevia.mindpower.core.ui.components.backgrounds

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun BackgroundVideo(url: String) {

    SideEffect {
        Log.e("BackgroundVideo url", "!!!   SideEffect   !!!")
    }
    val context = LocalContext.current
    val item = MediaItem.Builder().setUri(url).build()
    // The remember block has no key, so the player is built once and plays the item made from the
    // url seen at that moment.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            // REPEAT_MODE_ONE restarts the same item when it ends; volume 0 keeps it silent.
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0F
            setMediaItem(item)
            prepare()
            play()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = {
                StyledPlayerView(context).apply {
                    this.player = player
                    useController = false
                    // ZOOM scales the video to cover the whole view, cropping edges instead of
                    // leaving bars.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            }
        )

        // Keyed on Unit, so onDispose runs only when this leaves the composition; after release
        // the player must not be used again.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
                Log.e("BackgroundVideo", "ExoPlayer release")
            }
        }
    }
}

@Composable
fun BackgroundVideo(uri: Uri) {

    val context = LocalContext.current
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0F
            // Prepared with no media item; playback begins once the effect below sets one.
            prepare()
        }
    }
    // The item is set and playback started only when the uri changes.
    LaunchedEffect(uri) {
        val item = MediaItem.Builder().setUri(uri).build()
        // setMediaItem replaces whatever item the player held before.
        player.setMediaItem(item)
        player.play()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(factory = {
            StyledPlayerView(context).apply {
                this.player = player
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        })

        DisposableEffect(Unit) {
            onDispose {
                player.release()
                Log.d("BackgroundVideo", "ExoPlayer release")
            }
        }
    }
}

@Composable
@Preview(name = "Video Background Preview", showBackground = true)
private fun VideoBackgroundPreview() {
    // The preview shows only text, with no player.
    MindPowerTheme {
        Box {
            Text(text = "Hello", color = Color.White)

        }
    }
}
