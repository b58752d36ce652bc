/*
 * Shows a list of terms as horizontally swipeable cards with a row of dots beneath, one dot per
 * term. A single pager state ties them together: its current page decides which dot is
 * highlighted, and tapping a dot launches a coroutine that animates the pager to that dot's page.
 * Each card is as wide as the whole display, measured from system display metrics, and shows the
 * term's name and description side by side in equal halves. The preview renders only the theme
 * wrapper.
 */
package com.jalnevia.mindpower.feature.key.ui.views.resources

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.model.Term
import com.jalnevia.mindpower.core.ui.theme.BlackF20
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.fonts
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SliderWithDots(terms: List<Term>) {
    // The page count is read through a lambda, so the pager picks up the current terms.size on
    // each composition rather than a value captured once.
    val state = rememberPagerState { terms.size }
    // animateScrollToPage is a suspend function, so dot clicks need a scope. This one is tied to
    // this composable and is cancelled, along with any running scroll animation, when it leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Dividing pixels by density gives dp. For example, 1080 px at density 2.75 gives about 392.7,
    // which toInt below truncates to 392 dp. This is the system-wide display width, not the space
    // the parent actually offers.
    val screenWidthDp = Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One page per term, and each page reads terms[page], so the list must not shrink below
        // the page count between compositions. An empty list shows no pages and no dots.
        HorizontalPager(
            state = state,
            pageSpacing = 16.dp
        ) { page ->
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(screenWidthDp.toInt().dp)
                    .background(BlackF20, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 22.dp, vertical = 36.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both texts take weight 0.5, so they split the row's width evenly. The name's
                    // end padding is taken from its own half, leaving a 20 dp gap before the
                    // description.
                    Text(
                        text = terms[page].termName,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(end = 20.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = fonts,
                            textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        text = terms[page].termDescription,
                        modifier = Modifier
                            .weight(0.5f),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = fonts
                        )
                    )
                }
            }
        }

        // Sets the vertical gap between the cards and the dot row.
        Spacer(modifier = Modifier.height(9.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Emits one dot per term, in page order. The highlight compares against
            // state.currentPage, so it moves as the pager's current page changes during a swipe,
            // not only after a tap.
            repeat(terms.size) { index ->
                Dot(
                    isSelected = state.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            state.animateScrollToPage(index)
                        }
                    }
                )
                // A spacer follows every dot, including the last, so the centered group carries 7
                // dp of trailing space.
                Spacer(modifier = Modifier.width(7.dp))
            }
        }
    }
}

@Composable
fun Dot(isSelected: Boolean, onClick: () -> Unit) {
    // An unselected dot is black, and the border added below keeps it visible on a dark
    // background.
    val color = if (isSelected) Color.White else Color.Black
    // The border check tests the color rather than isSelected. This gives the same result, since
    // black is used only when the dot is not selected.
    Box(
        modifier = Modifier
            .size(7.dp)
            .clickable(onClick = onClick)
            .background(color, CircleShape)
            .then(
                if (color == Color.Black) Modifier.border(
                    width = 1.dp,
                    color = Color.White,
                    shape = CircleShape
                ) else Modifier
            )
    )
}

@Preview(showBackground = true)
@Composable
fun SliderWithDotsPreview() {
    // The theme block is empty, so the preview shows no slider.
    MindPowerTheme {

    }
}
