/*
 * Shows a swipeable carousel of user feedback cards with a row of dot indicators below it.
 * FeedbackSlider builds a pager over a list of (drawable id, text) pairs and renders each page
 * with FeedbackCard. It also draws one Dot per entry, and tapping a dot animates the pager to that
 * index. FeedbackCard shrinks its text style repeatedly until the text fits four lines, and it
 * keeps the text hidden until then.
 */
package com.jalnevia.mindpower.feature.billing.ui.views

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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.authText
import com.jalnevia.mindpower.feature.billing.R
import kotlinx.coroutines.launch

@Composable
fun FeedbackSlider(feedbacks: List<Pair<Int, String>>) {

    // The page count is given as a lambda reading feedbacks.size, and the pager starts at page 0;
    // an empty list gives zero pages and no dots.
    val stateP = rememberPagerState(0) { feedbacks.size }
    // animateScrollToPage is a suspend call and a click handler is not, so dot taps launch it on
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = stateP,
            pageSpacing = 16.dp
        ) { page ->
            FeedbackCard(userIconId = feedbacks[page].first, text = feedbacks[page].second )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot whose index equals currentPage is highlighted, so the selection follows
            // swipes as well as taps.
            repeat(feedbacks.size) {
                // The lambda captures this dot's own index, so tapping the third dot scrolls to
                // page 2.
                Dot(
                    isSelected = it == stateP.currentPage,
                    onClick = { coroutineScope.launch { stateP.animateScrollToPage(it) } }
                )
                Spacer(Modifier.width(7.dp))
            }
        }
    }
}

@Composable
private fun FeedbackCard(userIconId: Int, text: String) {
    // The fixed 144dp height and the fixed four-line text keep every card the same size, so pages
    // don't jump while swiping.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .height(144.dp)
            .padding(horizontal = 23.dp, vertical = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // userIconId must be a drawable resource id; RoundedCornerShape(50) means 50 percent
            // corners, which clips the 37dp square to a circle.
            Image(
                painter = painterResource(id = userIconId),
                contentDescription = null,
                modifier = Modifier
                    .size(37.dp)
                    .clip(RoundedCornerShape(50))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_feedback_stars),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        val defaultStyle = MaterialTheme.typography.h4
        // Because the style is remembered, each reduction survives the recomposition it triggers;
        // it starts from the theme's h4.
        var textStyle by remember { mutableStateOf(defaultStyle) }
        // Stays false until a layout fits, so oversized intermediate text is never painted.
        var shouldDraw by remember { mutableStateOf(false) }

        // Each layout that overflows four lines shrinks the font and relayouts with the new style,
        // repeating until it fits; only then does drawWithContent paint the text.
        Text(
            text = text,
            modifier = Modifier.drawWithContent { if (shouldDraw) drawContent() },
            color = authText,
            softWrap = true,
            minLines = 4,
            maxLines = 4,
            overflow = TextOverflow.Clip,
            style = textStyle,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.didOverflowHeight) {
                    // The reduction compounds, so a 20sp start becomes 19sp and then 18.05sp until
                    // the text fits.
                    textStyle =
                        textStyle.copy(fontSize = textStyle.fontSize * 0.95)
                } else {
                    // This is set once and never reset, so later text that overflows still draws
                    // after the next shrink.
                    shouldDraw = true
                }
            }
        )
    }
}

@Composable
fun Dot(isSelected: Boolean, onClick: () -> Unit) {
    // The selected dot uses AppPink, and the others are white.
    val color = if (isSelected) AppPink else Color.White
    Box(
        modifier = Modifier
            .size(7.dp)
            .clickable { onClick() }
            .background(color, shape = CircleShape)
    )
}

@Preview
@Composable
fun SliderWithDotsPreview() {
    // Three sample users show the slider in the app theme.
    MindPowerTheme {
        FeedbackSlider(feedbacks = listOf(
            Pair(R.drawable.ic_user_1, "love this course!"),
            Pair(
                R.drawable.ic_user_2,
                "very useful, felt like talking to a real therapist"
            ),
            Pair(
                R.drawable.ic_user_3,
                "very useful course and a wonderful instructor"
            )
        ))
    }
}
