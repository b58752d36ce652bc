/*
 * Renders a Material 3 alert dialog whose content and callbacks all come from one DialogItem. The
 * layout runs top to bottom: a centered icon, an optional headline, the body text, then a row with
 * a dismiss button and an optional action button. Dismissing the dialog from outside and pressing
 * the first button both call the same onNegativeClick handler. A preview builds a sample item
 * inside the app theme.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Gray25
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Dialog(dialogItem: DialogItem) {

    // This AlertDialog overload takes only a content slot, so it supplies no title or button slots
    // of its own. The Column below draws the whole surface itself, with a gray rounded background
    // and 24dp inner padding.
    AlertDialog(
        onDismissRequest = dialogItem.onNegativeClick,
        modifier = dialogItem.modifier,
        properties = DialogProperties(),
        content = {
            Column(
                modifier = Modifier
                    .background(
                        color = Gray25,
                        shape = RoundedCornerShape(
                            Dp(
                                28f
                            )
                        )
                    )
                    .padding(Dp(24f))
            ) {
                // Column children are start-aligned by default, so only the icon, wrapped in this
                // Box, is centered horizontally.
                Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    dialogItem.icon()
                }
                // A null or empty headline skips the Text, but the 16dp spacer below is still
                // added in either case.
                dialogItem.headline?.also {
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            color = Color.White,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Dp(value = 16f)))
                Text(text = dialogItem.text, color = Color.White, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(Dp(value = 24f)))
                // With no action text the buttons are centered; otherwise they are pushed to the
                // end. For example, the preview's "My Action" gives end alignment.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement =
                        if (dialogItem.actionText.isNullOrEmpty())
                            Arrangement.Center
                        else
                            Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This button reuses onNegativeClick, so tapping it behaves like a dismissal.
                    // Its label has 8dp padding that the action label lacks.
                    TextButton(onClick = dialogItem.onNegativeClick) {
                        Text(
                            text = dialogItem.scrimText,
                            modifier = Modifier.padding(Dp(8f)),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                    // The action button is shown whenever actionText is non-null, including when
                    // it is empty. It calls onActionClick.
                    dialogItem.actionText?.also {
                        TextButton(onClick = dialogItem.onActionClick) {
                            Text(text = it, color = Color.White, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun DialogPreview() {
    MindPowerTheme {
        // No headline is passed here, and the action text is set, so the preview shows the
        // two-button, end-aligned layout.
        Dialog(
            DialogItem(
                onNegativeClick = { },
                actionText = "My Action",
                scrimText = "Scrim",
                onActionClick = { },
                text = "My Text",
                icon = {
                    Icon(
                        modifier = Modifier.size(Dp(45f)),
                        painter = painterResource(id = R.drawable.ic_brain),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            )
        )
    }
}
