/*
 * Supplies shared composable lambdas for the wish-creation screen. The third lambda builds a
 * self-contained WishCreateContent with its own remembered state: a name, an image list seeded
 * with one mock image, and a squad-picker flag. The screen's callbacks write into that state or
 * only log, so it runs without a view model or navigation.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.feature.wishBoard.getSphere

internal object ComposableSingletons {
    @JvmField
    internal val `lambda-1`: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
    }

    /**
     * Receiver is LazyItemScope, so this can only be emitted as an item inside a lazy list.
     */
    @JvmField
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(120.dp))
    }

    @JvmField
    internal val `lambda-3`: @Composable () -> Unit = {
        val squadPickerVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val name = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val images = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(arrayListOf<BaguaWish.Image>(BaguaWish.Image.mock())) }

        // Closes the squad picker first, otherwise navigates back
        val backHandler: () -> Unit = {
            when {
                // An open picker consumes the back press; only when it is already hidden does back
                // fall through to the logged navigation.
                squadPickerVisible.value -> squadPickerVisible.value = false
                else -> android.util.Log.d("WishCreatePreview", "nav back")
            }
        }
        BackHandler(enabled = false) {
            backHandler()
        }

        WishCreateContent(
            screen = WishCreateScreenItem(
                onBackClick = { android.util.Log.d("WishCreatePreview", "nav back") },
                sphereName = stringResource(getSphere(0).nameId),
                initialName = name.value,
                onNameChange = { name.value = it },
                initialImages = images.value,
                onAddImages = { uris: List<android.net.Uri>? ->
                    if (!uris.isNullOrEmpty()) {
                        // Null or empty selections change nothing; otherwise each Uri becomes one
                        // Image, so picking two Uris leaves three images including the mock.
                        images.value.addAll(uris.map { BaguaWish.Image(-1, null, it) })
                    }
                },
                onSelectSquadClick = { android.util.Log.d("WishCreatePreview", "next") },
                onRemoveImages = { images.value.removeAll(it) }
            )
        )
    }

}
