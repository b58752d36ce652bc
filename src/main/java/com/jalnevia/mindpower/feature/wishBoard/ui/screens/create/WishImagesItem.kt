/*
 * Renders the add-images control of the create screen: a MyImagesView whose click opens the image
 * picker through PickImagesClick, with number choosing multi or single selection.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.feature.wishBoard.ui.components.MyImagesView

internal class WishImagesItem(
    private val imageCount: Int,
    private val number: Int,
    private val multipleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val singleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {
    @Composable
    fun LazyItemScope.invoke() {
        // btnVisible is true only when imageCount is 1, 2 or 3, and false for 0 or 4 and more. The
        // padding leaves 24dp above, 12dp below and none at the sides.
        MyImagesView(
            onClick = PickImagesClick(
                multipleMediaLauncher = multipleMediaLauncher,
                singleMediaLauncher = singleMediaLauncher,
                number = number
            ),
            btnVisible = imageCount in 1..3,
            modifier = Modifier.padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 12.dp
            )
        )
    }
}
