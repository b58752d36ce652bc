/*
 * Loads a string resource and turns its android.text.Annotation spans into Compose styling. The
 * whole text first gets a white base style. Only spans whose annotation value appears in
 * annotationInfoList are then recolored and tagged with a string annotation. AutoSizeText shows
 * the result centered.
 */
package com.jalnevia.mindpower.core.ui.components.annotatedText

import android.text.Annotation
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.components.AutoSizeText
import com.jalnevia.mindpower.core.ui.components.FontSizeRange
import com.jalnevia.mindpower.core.ui.theme.fonts

@Composable
fun AnnotatedText(
    @StringRes textRes: Int,
    textSize: TextUnit,
    fontWeight: FontWeight,
    color: Color,
    annotationInfoList: List<String>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // getText keeps the resource's span markup, which the annotation lookup below needs.
    val cs = context.getText(textRes)
    val spanned: Spanned = SpannedString(cs)
    // The plain text has the same offsets as the spans, so span start and end positions index
    // directly into the appended text.
    val str: String = spanned.toString()
    val annotations: Array<out Annotation> =
        spanned.getSpans(0, spanned.length, Annotation::class.java)
    val text = buildAnnotatedString {
        withStyle(
            ParagraphStyle(lineHeight = 23.4.sp),
        ) {
            append(str)
            // The base style covers the full length. Highlight styles added later for matching
            // spans take precedence where they overlap.
            addStyle(
                SpanStyle(
                    color = Color.White,
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    fontFamily = fonts
                ),
                0,
                spanned.length
            )
            // Highlight and tag only the annotated spans whose value is listed in annotationInfoList
            for (annotation in annotations) {
                val start = spanned.getSpanStart(annotation)
                val end = spanned.getSpanEnd(annotation)
                // Matching uses exact equality. If the list is empty or holds no match, the span
                // stays white and untagged.
                val annot = annotationInfoList.firstOrNull { it == annotation.value }
                if (annot != null) {
                    addStyle(
                        SpanStyle(
                            color = color,
                            fontSize = textSize,
                            fontWeight = fontWeight,
                            fontFamily = fonts
                        ),
                        start = start,
                        end = end
                    )
                    // The tag is the annotation value and the payload is the covered text. For
                    // example, value "guarantee" over "risk free" gives tag "guarantee" with
                    // annotation "risk free".
                    addStringAnnotation(
                        tag = annot,
                        annotation = spanned.subSequence(start, end).toString(),
                        start = start,
                        end = end
                    )
                }
            }
        }
    }

    AutoSizeText(
        modifier = modifier,
        text = text,
        fontSizeRange = FontSizeRange(min = 10.sp, max = textSize),
        textAlign = TextAlign.Center
    )
}
