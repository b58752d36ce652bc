/*
 * Renders text that shrinks until it fits. FontSizeRange bounds the search, and AutoSizeText
 * reruns layout one step smaller each time until the text fits or the next step would drop below
 * min.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Sizes are compared by their number alone and the chosen size is rebuilt with .sp, so all three
 * should be given in sp.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

/**
 * Draws the text at max size and steps it down by step, not below min, while it overflows the
 * space it is given. The size is laid over the whole text, above the text's own span sizes. Nothing
 * is drawn until a size fits, so the text never flashes at a size that overflows.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    /**
     * Keyed on text and range, so a new text or a new range starts again from max and is hidden
     * until it fits.
     */
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = buildAnnotatedString {
            append(text)
            addStyle(SpanStyle(fontSize = fontSize), 0, text.length)
        },
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        textAlign = textAlign,
        onTextLayout = { result ->
            val smaller = fontSize.value - fontSizeRange.step.value
            if (result.hasVisualOverflow && smaller >= fontSizeRange.min.value) {
                // Example: with max 20, step 2 and min 14, an overflowing text tries 20, 18, 16
                // and then 14. At 14 the next size would be 12, which is below min, so the else
                // branch runs.
                fontSize = smaller.sp
            } else {
                // Reached when the text fits or min is hit, so from here on the text is drawn,
                // overflowing if even min was too large.
                readyToDraw = true
            }
        }
    )
}
