/*
 * Holds reusable composable lambdas: three lazy list spacers of different heights and one call to
 * CreateWishLastPage with fixed text and a no-op callback.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.feature.wishes.R

internal object ComposableSingletonsCreateWishLastPageKt {
    /**
     * Lazy list item that adds 40dp of empty vertical space.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(40.dp))
        }

    /**
     * Lazy list item that adds 32dp of empty vertical space.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(32.dp))
        }

    /**
     * Lazy list item that adds 112dp of empty vertical space.
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(112.dp))
        }

    internal var lambda_4: @Composable () -> Unit = {
        val category = stringResource(R.string.wishes_c4_text)
        CreateWishLastPage(category, "Self-Re", "Выучить испанский язык", "At donec nulla rutrum aliquet in urna aenean odio. Vitae mattis morbi faucibus quam.\nBlandit euismod in adipiscing arcu faucibus lacus. Rutrum in interdum dui tristique duis. Arcu pretium sit vel, amet et nunc adipiscing purus. In ipsum lectus amet, sodales enim.", { }, "next")
    }
}
