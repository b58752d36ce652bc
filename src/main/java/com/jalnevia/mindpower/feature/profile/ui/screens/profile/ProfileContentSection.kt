/*
 * Builds the profile screen as one vertically scrolling column: a photo header carrying the user
 * name and four progress counters, then a gray panel of titled menu sections over a blurred copy
 * of the photo. Every value shown and every click callback, except the photo button, comes from
 * the ProfileContentItem. The caller supplies the scroll state, coroutine scope, bottom sheet
 * state and URI handler at construction, so it keeps ownership of them. invoke() composes the
 * layout. selectName() is the only non-composable path: it opens the bottom sheet from the photo
 * button's click.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.common.utils.BlurTransformation
import com.jalnevia.mindpower.core.ui.theme.gray33
import com.jalnevia.mindpower.core.ui.theme.purpleAuth
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuView
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProgressView
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.UnlockPremiumView
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.UserNameView
import com.jalnevia.mindpower.feature.profile.utils.toMeditationsCount
import com.jalnevia.mindpower.feature.profile.utils.toMoodsCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The content part of the profile screen. It renders the
 * top image with the user name and progress row, and the
 * bottom list of profile menu views (About, Decor,
 * TimeTable, Favorite, Terms).
 */
internal class ProfileContentSection(
    private val scrollState: ScrollState,
    private val item: ProfileContentItem,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val uriHandler: UriHandler
) {

    /**
     * As an operator, this lets a built instance be composed by calling it directly, as in
     * ProfileContentSection(...)().
     */
    @Composable
    operator fun invoke() {
        // The scroll state comes from the caller, so the scroll position belongs to whoever
        // created this section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(purpleAuth)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The aspect ratio is width over height, so the header is a third taller than wide;
            // for example, a width of 360 dp gives a height of 480 dp.
            Box(
                modifier = Modifier
                    .aspectRatio(0.75f),
                contentAlignment = Alignment.TopStart
            ) {
                // The padded placeholder is drawn only when there is no image string or it is
                // empty.
                item.image.let { image ->
                    if (image.isNullOrEmpty()) Image(
                        painter = painterResource(R.drawable.no_photo),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 84.dp,
                                end = 24.dp,
                                bottom = 8.dp
                            )
                            .fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )

                    // For any non-null image string, the photo is loaded from the parsed Uri and
                    // fills the whole box, drawn above the placeholder because it comes later in
                    // the Box.
                    image?.let {
                        val userImage = Uri.parse(it)
                        AsyncImage(
                            modifier = Modifier.fillMaxSize(),
                            model = userImage,
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Box stacks its children, so this column of name and progress lies on top of the
                // photo.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 64 dp gap keeps the name view below the top edge of the header.
                    Spacer(modifier = Modifier.height(64.dp))
                    // Tapping the photo button opens the bottom sheet through selectName.
                    UserNameView(
                        name = item.userName,
                        premium = item.premium,
                        onPhotoClick = ::selectName,
                        onSettingsClick = item.onUserSettingsClick
                    )

                    // The weighted spacer takes all height left in the column, which pushes the
                    // progress row down to the bottom of the photo box.
                    Spacer(modifier = Modifier.weight(1f))
                    // All four progress views take weight 1f, so they split the row width equally.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 11.dp,
                                end = 12.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The time text is built from timeProgress together with the hour and
                        // minute labels, which are resolved from resources during composition.
                        ProgressView(
                            iconId = R.drawable.ic_time,
                            text = getTime(
                                item.timeProgress,
                                stringResource(R.string.profile_hour),
                                stringResource(R.string.profile_minutes)
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        ProgressView(
                            iconId = R.drawable.ic_meditation,
                            text = toMeditationsCount(item.meditationProgress),
                            modifier = Modifier.weight(1f)
                        )
                        ProgressView(
                            iconId = R.drawable.ic_mood,
                            text = toMoodsCount(item.moodsProgress),
                            modifier = Modifier.weight(1f)
                        )
                        // The keys text is the raw count followed by the keys label; for example,
                        // a keysProgress of 5 shows as "5" plus that label.
                        ProgressView(
                            iconId = R.drawable.ic_key,
                            text = "${item.keysProgress} ${stringResource(R.string.profile_keys)}",
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }

            // The context is read in composable scope so the ImageRequest builder below can use
            // it.
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .background(gray33)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The blurred backdrop is drawn only when the item has an image. Without premium
                // it is 140 dp taller (1240 vs 1100 dp), which is the case where the unlock
                // premium view is also shown below.
                item.image?.let { image ->
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (item.premium) 1100.dp else 1240.dp),
                        model = ImageRequest.Builder(context)
                            .data(image)
                            .transformations(
                                listOf(
                                    BlurTransformation()
                                )
                            )
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }

                // The menu sections stack top to bottom over the backdrop, in the order they
                // appear here.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A new ProfileMainMenu is built from the item, and its Content() is called
                    // within that receiver scope; the decor section below follows the same
                    // pattern.
                    ProfileMenuView(
                        title = stringResource(R.string.profile_about_title),
                        content = { with(ProfileMainMenu(item)) { Content() } }
                    )

                    ProfileMenuView(
                        title = stringResource(R.string.profile_decor_title),
                        content = { with(ProfileDecorMenu(item)) { Content() } }
                    )

                    // The schedule, favorites and links sections are plain composable functions,
                    // not receiver objects. The links section gets only the URI handler.
                    ProfileMenuView(
                        title = stringResource(R.string.profile_time_table_title),
                        content = { ProfileNotificationsMenuContent(item) }
                    )

                    ProfileMenuView(
                        title = stringResource(R.string.profile_favorite_title),
                        content = { ProfileMeditationsMenuContent(item) }
                    )

                    ProfileMenuView(
                        title = stringResource(R.string.profile_terms_privacy_title),
                        content = { ProfileLinksMenuContent(uriHandler) }
                    )

                    // startPadding is used for both the start and end insets, so the unlock block
                    // is horizontally symmetric.
                    Column(
                        modifier = Modifier.padding(
                            start = startPadding,
                            top = 14.dp,
                            end = startPadding,
                            bottom = 34.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The unlock premium prompt, with a 20 dp gap above it, is composed only
                        // for non-premium users; for premium users the padded column stays empty.
                        if (!item.premium) {
                            Spacer(modifier = Modifier.height(20.dp))
                            UnlockPremiumView(item.onUnlockPremium)
                        }
                    }

                    // The trailing 20 dp spacer adds room below the last block at the end of the
                    // scroll.
                    Spacer(Modifier
                        .fillMaxWidth()
                        .height(20.dp))
                }
            }
        }
    }

    /**
     * Showing the sheet suspends, so it cannot run directly in the click callback. It is launched
     * in the caller's scope instead, which ties its lifetime to that scope.
     */
    private fun selectName() {
        scope.launch {
            bottomSheetState.show()
        }
    }
}
