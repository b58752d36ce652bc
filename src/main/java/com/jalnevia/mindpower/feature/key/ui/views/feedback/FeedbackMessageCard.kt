/*
 * Renders one feedback message as a card. The card shows the message text in a collapsible block,
 * then a row with the author's avatar, a rating bar and a confirmed-user label. ExpandingText does
 * the collapsing: it measures the first layout, cuts the text at the end of the last visible line,
 * and shows three dots that expand it on tap. Its state changes flow through the text layout
 * callback. Each new layout re-runs an effect that decides which string to display, so the shown
 * text and clickability settle over two layout passes.
 */
package com.jalnevia.mindpower.feature.key.ui.views.feedback

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.components.bars.RatingBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * Shows message.message collapsed to 10 lines, with the avatar taken from message.avatar.
 */
@Composable
fun FeedbackMessageCard(
    message: FeedbackMessage
) {
            Column {
                ExpandingText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = message.message,
                    minimizedMaxLines = 10,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                )

                Spacer(modifier = Modifier.height(24.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val avatar = message.avatar
                    // A null or empty avatar uses the bundled no_photo drawable without any image
                    // request. Any other value is loaded by Coil, which shows the placeholder
                    // drawable if loading fails.
                    val painter = if (avatar.isNullOrEmpty()) {
                        painterResource(id = R.drawable.no_photo)
                    } else {
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(avatar)
                                .crossfade(true)
                                .error(R.drawable.placeholder)
                                .build()
                        )


                    }

                    // Crop scaling fills the 50 dp circle, so non-square avatars cover it
                    // completely instead of leaving empty bands.
                    Image(
                        painter = painter,
                        contentDescription = null,
                            modifier = Modifier
                                .size(50.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    Spacer(modifier = Modifier.width(7.dp))
                    Column() {
                        RatingBar(
                            rating = 5
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = com.jalnevia.mindpower.feature.key.R.drawable.ic_confirmed),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = stringResource(id = com.jalnevia.mindpower.core.ui.R.string.key_feedback_confirmed_user),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            )
                        }
                    }
                }
            }
    }

/**
 * Keeps its own expansion state. Once expanded, clicks are disabled, so the text stays fully shown
 * for the life of this composition.
 */
@Composable
fun ExpandingText(
    modifier: Modifier = Modifier,
    text: String,
    minimizedMaxLines: Int,
    style: TextStyle
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Updated from onTextLayout on every layout. As the effect key, each new layout result
    // restarts the effect below.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var isClickable by remember { mutableStateOf(false) }
    // Starts as the full text so the first layout can detect overflow against minimizedMaxLines.
    var finalText by remember { mutableStateOf(text) }
    // Once set, it is never reset here, and it decides whether the dots row is shown while
    // collapsed.
    var hasVisualOverflow by remember { mutableStateOf(false) }


    // With no layout yet, the effect returns early. After the truncated text is laid out it
    // usually no longer overflows, so neither branch runs and the state stays as it is.
    LaunchedEffect(textLayoutResult) {
        val layoutResult = textLayoutResult ?: return@LaunchedEffect
        when {
            // Reached on the layout that follows a tap. maxLines is now unlimited, so the full
            // text is restored and further clicks are turned off.
            isExpanded -> {
                isClickable = false
                finalText = text
            }
            !isExpanded && layoutResult.hasVisualOverflow -> {
                // конец последней видимой строки в свёрнутом виде
                hasVisualOverflow = true
                // getLineEnd gives the character offset just past the last line allowed in the
                // collapsed view, which serves directly as the exclusive end index for substring.
                val lineEndIndex = layoutResult.getLineEnd(minimizedMaxLines - 1)

                // обрезаем полный текст до конца последней видимой строки
                var newText = text.substring(startIndex = 0, endIndex = lineEndIndex)

                // удаляем точки и пробелы в конце обрезанного текста
                var percentageIndex = newText.lastIndex
                // Example: "Great course. " loses the trailing space and then the dot, then stops
                // at 'e' and keeps "Great course". If every character is a dot or space, the loop
                // runs out and newText ends as an empty string.
                while (percentageIndex > -1) {
                    if (newText[percentageIndex] == '.' || newText[percentageIndex] == ' ') {
                        newText = newText.substring(startIndex = 0, endIndex = percentageIndex)
                        percentageIndex -= 1
                    } else {
                        newText = newText.substring(startIndex = 0, endIndex = percentageIndex + 1)
                        break
                    }
                }

                // исходя из нового отрезанного текста
                finalText = newText
                // Enabled only after a cut, so text that fits within minimizedMaxLines never
                // reacts to taps.
                isClickable = true
            }

        }
    }

    // Int.MAX_VALUE lets the expanded text take as many lines as it needs.
    val maxLines = if (isExpanded) Int.MAX_VALUE else minimizedMaxLines
    Text(
        text = finalText,
        modifier = modifier
            .clickable(enabled = isClickable) {
                // Tapping the text itself has the same effect as tapping the dots row below.
                isExpanded = !isExpanded
            }.animateContentSize(),
        maxLines = maxLines,
        onTextLayout = { textLayoutResult = it },
        style = style
    )
    // The dots row disappears as soon as isExpanded turns true, even before the effect restores
    // the full text.
    if (!isExpanded && hasVisualOverflow) {
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable(enabled = isClickable) {
                    isExpanded = !isExpanded
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Three 6 dp white circles with 3 dp gaps form the ellipsis that signals hidden text.
            Box(
                modifier = Modifier
                    .size(6.dp, 6.dp)
                    .background(Color.White, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(3.dp))
            Box(
                modifier = Modifier
                    .size(6.dp, 6.dp)
                    .background(Color.White, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(3.dp))
            Box(
                modifier = Modifier
                    .size(6.dp, 6.dp)
                    .background(Color.White, shape = CircleShape)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun KeyListCardPreview() {
    MindPowerTheme {

    }
}
