package com.jalnevia.mindpower.core.ui.components.backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jalnevia.mindpower.core.model.Theme

@Composable
public fun ThemeBackground(theme: Theme?, content: @Composable () -> Unit) {
  // A null theme leaves only the black fill; content is drawn over the background inside this Box.
  Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
    // Background
    val video = theme?.video
    // A theme video takes precedence over the theme image.
    if (video != null) {
            // A non-null localFile is used in place of video.url.
            video.localFile?.let{ it -> BackgroundVideo(it) } ?: BackgroundVideo(url = video.url)
    } else if (theme != null) {
            BackgroundImage(image = theme.image.url)
    }
    // Content
    content()
  }
}
