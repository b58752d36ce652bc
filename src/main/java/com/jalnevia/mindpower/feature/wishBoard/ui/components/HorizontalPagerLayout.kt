/*
 * Shows a carousel of nine spheres that repeats as the user swipes sideways. Each page maps to a
 * sphere by its page number modulo 9 and shows the sphere's name. Below the name it shows either
 * the first image of the wish stored under that sphere's id, or a bordered box with an add button.
 * Each page's scale and alpha follow its distance from the centred position. Taps go out through
 * the two callbacks.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.components.buttons.FabAdd
import com.jalnevia.mindpower.feature.wishBoard.getSphereFromCompass
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.absoluteValue

/**
 * The default state reads count, so count must stay declared before state. With the default count
 * of Int.MAX_VALUE the pager starts at page 1073741823, which leaves room to swipe far in both
 * directions.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerLayout(
    count: Int = Int.MAX_VALUE,
    state: PagerState = rememberPagerState(initialPage = count / 2),
    modifier: Modifier = Modifier,
    contentPadding: Dp = 62.dp,
    onSphereClick: (Int) -> Unit,
    onAddClick: (Int) -> Unit,
    list: Map<Int, BaguaWish>
) {

    // Each page reduces its number to an index in 0..8, so the nine spheres repeat. For example,
    // the default start page 1073741823 is exactly 119304647 × 9, so it gives index 0.
    HorizontalPager(
        count = count,
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(horizontal = contentPadding)
    ) { page ->

        val index = page % 9

        // The transparent container colour leaves only the page content visible. The offset-based
        // transform is applied per page inside graphicsLayer.
        Card(
            modifier = Modifier
                .graphicsLayer {
                    // Shrink and fade pages as they move away from the center
                    val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue
                    // The offset is clamped to 0..1, so scale runs from 1 at the centre down to
                    // 0.85 at one page away or more. For example, an offset of 0.5 gives a scale
                    // of 0.925.
                    lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    ).also { scale ->
                        scaleX = scale
                        scaleY = scale
                        // Alpha uses the same fraction, from 1 at the centre to 0.9. An offset of
                        // 0.5 gives 0.95.
                        alpha = lerp(
                            start = 0.9f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                    }

                }
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sphere's id, not the page index, keys the wish map and is passed to the add
                // callback.
                val sphere = getSphereFromCompass(index)

                Text(
                    text = stringResource(id = sphere.nameId),
                    modifier = Modifier.padding(top = 30.dp, bottom = 20.dp),
                    color = Color.White
                )

                val bgr = list[sphere.id]
                // A missing map entry and a wish with an empty image list both fall through to the
                // add placeholder.
                if (!bgr?.images.isNullOrEmpty()) {
                    val context = LocalContext.current

                    // Only the first image is loaded, cropped to fill the page. A tap reports the
                    // wish's own id rather than the sphere id.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(bgr?.images?.first()?.uri)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier
                            .clickable { onSphereClick.invoke(bgr?.id ?: 0) }
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                    )
                } else {
                    // The empty state fills the page with a rounded white outline around the add
                    // button.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(1.dp, Color.White, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        FabAdd(onClick = { onAddClick.invoke(sphere.id) })
                    }
                }
            }
        }
    }
}
