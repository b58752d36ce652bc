package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared by the row height and both side slots, so the slots stay square and equal in width,
 * keeping the title centred.
 */
private val TopBarHeight = 56.dp

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (()->Unit)? = null,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Status-bar padding comes before height, so the bar is 56dp tall below the inset rather than
    // 56dp including it.
    Row (
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Back button slot; left empty when there is no back action
        Box(
            modifier = Modifier.size(TopBarHeight),
            contentAlignment = Alignment.TopStart
        ){
            // The slot keeps its width even without a back action, so the title does not shift
            // left.
            if(onBackClick!=null){
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxSize()
                ) {

                }
            }
        }
        // Any non-null subtitle, even an empty one, switches to the two-line layout.
        if(subtitle!=null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The subtitle sits above the title at half-opacity white.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    color = Color.White.copy(alpha = .5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
        }else{
            // Without a subtitle the title is kept to one line and cut with an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

        }
        Box(
            modifier = Modifier.size(TopBarHeight),
            contentAlignment = Alignment.Center
        ) {
                // This button is always present and clickable, even when no icon is given.
                IconButton(
                    onClick = onClick
                ) {
                    icon()
                }

        }
    }
}
