/*
 * Renders one feedback entry as a card: an optional video player on top, then a row with a quote
 * icon beside the feedback text and its author. Both callbacks are passed unchanged to VideoCard,
 * so they can only fire when the entry has a video.
 */
package com.jalnevia.mindpower.feature.key.ui.views.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.feature.key.ui.views.player.VideoCard

@Composable
fun FeedbackVideoCard(
    video: FeedbackVideo,
    onVideoInit: () -> Unit,
    onVideoPlaying: (Boolean) -> Unit,
) {
    Column {
        // The player and the 23dp gap below it appear only when video.video is non-null; otherwise
        // the card starts directly with the quote row.
        video.video?.let {
            VideoCard(
                poster = video.previewImage,
                video = it,
                onVideoInit = onVideoInit,
                onVideoPlaying = onVideoPlaying
            )
            Spacer(modifier = Modifier.height(23.dp))
        }
        Row {
            // This fixed 48dp indent, the icon and the 20dp gap after it together set how far
            // right the text column starts.
            Spacer(modifier = Modifier.width(48.dp))
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_quote),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(20.dp))
            // This column fills the rest of the row width; fillMaxWidth on each Text lets
            // TextAlign.Right push the lines to the row's right edge.
            Column {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = video.feedback,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontStyle = FontStyle.Italic,
                        fontFamily = fonts
                    ),
                    textAlign = TextAlign.Right
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The author line uses the same style as the feedback text and sits 5dp below it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = video.author,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontStyle = FontStyle.Italic,
                        fontFamily = fonts
                    ),
                    textAlign = TextAlign.Right
                )
            }
        }
    }

}
