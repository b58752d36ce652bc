/*
 * Draws one tappable row for a PDF resource: a fixed cover image on the left and, on the right, a
 * text column with a small label, the description, the author and an underlined open prompt. The
 * card keeps no state. A tap anywhere on the row calls the caller's onClick, and the caller
 * decides what opening means.
 */
package com.jalnevia.mindpower.feature.key.ui.views.resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.core.ui.theme.gray93
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.core.ui.R as CoreR

@Composable
fun PdfResourceCard(
    description: String?,
    author: String?,
    onClick: () -> Unit
) {
    // Every card uses the same bundled cover, whatever the resource.
    val imageIconPainter = painterResource(id = R.drawable.resource_cover)
    // Putting clickable on the Row makes the image and all the text one tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied after the size, so it shrinks the drawn area inside the 98x78 dp box.
        // The area becomes 98-12=86 dp wide and 78-4-3=71 dp tall. Fit then scales the cover to
        // stay within it without cropping. The 12 dp end padding is the gap before the text.
        Image(
            painter = imageIconPainter,
            contentDescription = stringResource(id = CoreR.string.image_content_desc),
            modifier = Modifier
                .height(78.dp)
                .width(98.dp)
                .padding(
                    start = 0.dp, top = 4.dp, end = 12.dp, bottom = 3.dp
                ),
            contentScale = ContentScale.Fit
        )
        // Inside the Row, fillMaxWidth takes only the width left after the 98 dp image. The top
        // padding of 4 and bottom padding of 3 match the image's, so the first text line starts
        // level with the cover.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 4.dp, end = 9.dp, bottom = 3.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = CoreR.string.lesson_resources_pdf),
                style = TextStyle(
                    color = gray93,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts
                )
            )
            Spacer(modifier = Modifier.height(6.dp))
            // A null description becomes an empty Text, so the following spacers and lines keep
            // their positions.
            Text(
                text = description ?: "",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts
                )
            )
            Spacer(modifier = Modifier.height(6.dp))
            // A null author is handled the same way as a null description.
            Text(
                text = author ?: "",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts
                )
            )
            Spacer(modifier = Modifier.height(6.dp))

            // This line is only styled like a link and has no click handler of its own. Tapping it
            // reaches the Row's onClick.
            Text(
                text = stringResource(id = CoreR.string.lesson_resources_open),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = fonts,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun PdfResourceCardPreview() {
    // The preview content is wrapped in the app theme.
    MindPowerTheme {
    }
}
