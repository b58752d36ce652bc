/*
 * Draws one Key as a vertical card in Compose: a remotely loaded image, the key's type, name and
 * short description, a row with its user count, and a round button at the right. The card keeps no
 * state of its own. Every value shown is read from the Key passed in, and the only way it reports
 * back to the caller is through onOpenClick.
 */
package com.jalnevia.mindpower.feature.key.ui.views.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.GrayB8
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.fonts
import java.text.DecimalFormat

/**
 * Only the arrow button is clickable, and it calls onOpenClick directly. Taps on the image or the
 * text do nothing.
 */
@Composable
fun KeyListCard(
    onOpenClick: () -> Unit,
    key: Key,
) {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Coil loads key.image asynchronously and fades it in when it arrives. If the load fails,
        // the placeholder drawable is shown instead. The height is fixed at 209dp, so every card
        // keeps the same image area whatever the source size. FillWidth keeps the aspect ratio, so
        // a tall image is cut off at the rounded clip and a wide one leaves empty space below it.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(data = key.image).apply(block = {
                    crossfade(true)
                    error(R.drawable.placeholder)
                }).build()
            ),
            contentDescription = stringResource(R.string.image_content_desc),
            modifier = Modifier
                .height(209.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(4.dp)),
            contentScale = ContentScale.FillWidth
        )
        // The type is a small gray caption placed just above the name. The 10dp top padding
        // separates it from the image.
        Text(
            text = key.type,
            modifier = Modifier.padding(top = 10.dp),
            color = GrayB8,
            style = TextStyle(
                fontSize = 10.sp, lineHeight = 16.sp,
            )
        )
        Text(
            text = key.keyName,
            color = Color.White,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold, fontSize = 16.sp,
            )
        )
        // Only the description uses the custom font family. The other texts fall back to the
        // default one.
        Text(
            text = key.shortDescription,
            modifier = Modifier.padding(top = 9.dp),
            color = Color.White,
            style = TextStyle(
                fontFamily = fonts, fontSize = 14.sp,
            )
        )
        Row(
            modifier = Modifier.padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(com.jalnevia.mindpower.feature.key.R.drawable.ic_users),
                contentDescription = "",
                modifier = Modifier.padding(1.dp),
                tint = Color.White
            )
            // The "#,###" pattern groups digits in threes, so a counter of 1234567 becomes
            // "1,234,567". The grouping separator follows the device's default locale, and a new
            // formatter is created on each recomposition.
            val formattedNumber = DecimalFormat("#,###").format(key.counter)
            // The formatted count is passed as the argument of the key_users_count string, so the
            // wording around the number comes from resources.
            Text(
                text = stringResource(
                    R.string.key_users_count,
                    formattedNumber
                ),
                modifier = Modifier.padding(start = 12.dp),
                color = Color.White,
                style = TextStyle(
                    fontSize = 10.sp,
                )
            )
        }
        // The Box fills the full width, so the BottomEnd alignment pushes the button to the card's
        // right edge instead of leaving it at the start like the other rows.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            val circleShape = CircleShape
            Button(
                onClick = onOpenClick,
                modifier = Modifier.align(Alignment.BottomEnd),
                shape = circleShape
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = ""
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun KeyListCardPreview() {
    MindPowerTheme {
    }
}
