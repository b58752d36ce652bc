package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.gray20
import com.jalnevia.mindpower.core.ui.theme.gray40
import com.jalnevia.mindpower.core.ui.theme.grayF3D
import com.jalnevia.mindpower.core.ui.theme.grayFF
import com.jalnevia.mindpower.core.ui.theme.mindPowerTypography
import com.jalnevia.mindpower.core.ui.theme.primary
import com.jalnevia.mindpower.core.ui.theme.primaryA70
import com.jalnevia.mindpower.feature.profile.R

import kotlinx.coroutines.launch

/**
 * This is the horizontal inset shared by the section titles and description texts.
 */
private val startPadding = 17.dp
@Suppress("LongMethod")
@Composable
fun ProfileScreen(
    profileScreenItem: ProfileScreenItem
) {
    // collectAsState recomposes the screen on every uiState emission. The dialog flag and the user
    // fields below are read from the latest value.
    val uiState by profileScreenItem.viewModel.uiState.collectAsState()
    // A null user falls back to an empty name part, zero counts and non-premium. With no name and
    // no surname, the shown name is a single space; with only a surname "X", it is " X".
    val user = uiState.user

    // Children of a Box draw in order, so the TopBar declared after ProfileContent overlays the
    // top of the scrolling content and stays fixed while the content scrolls beneath it.
    Box(contentAlignment = Alignment.TopCenter) {
        ProfileContent(
            ProfileContentItem(
                navToProfileSettings = profileScreenItem.navToProfileSettings,
                navToPhotoEditorFromGallery = profileScreenItem.navToPhotoEditorFromGallery,
                navToPhotoEditorFromCamera = profileScreenItem.navToPhotoEditorFromCamera,
                navToWheelOfLife = profileScreenItem.navToWheelOfLife,
                navToCalibration = profileScreenItem.navToCalibration,
                navToMyWishes = profileScreenItem.navToMyWishes,
                navToMyNotes = profileScreenItem.navToMyNotes,
                navToWishBoard = profileScreenItem.navToWishBoard,
                navToTheme = profileScreenItem.navToTheme,
                navToLanguage = profileScreenItem.navToLanguage,
                navToNotification = profileScreenItem.navToNotification,
                navToMeditations = profileScreenItem.navToMeditations,
                navToMoods = profileScreenItem.navToMoods,
                navToKeys = profileScreenItem.navToKeys,
                navToBooks = profileScreenItem.navToBooks,
                navToPurchase = profileScreenItem.navToPurchase,
                name = "${user?.name.orEmpty()} ${user?.surname.orEmpty()}",
                image = user?.image,
                blurImage = user?.blurImage,
                isPremium = (user?.premium ?: false),
                totalListeningTime = (user?.completedTime ?: 0),
                completedMeditations = (user?.completedMeditations ?: 0),
                completedMoods = (user?.completedMoods ?: 0),
                completedKeys = (user?.completedKeys ?: 0)
            )
        )
        TopBar(
            title = stringResource(R.string.profile_header),
            onBackClick = profileScreenItem.navBack,
            rightIcon = { Icon(painter = icLogout, contentDescription = null) },
            onRightClick = { profileScreenItem.viewModel.onLogoutClick() }
        )
        // The dialog stays visible only while the state flag is set. Outside dismissal and the
        // cancel button both call onDismissLogoutDialog, so that call must clear the flag or the
        // dialog stays up.
        if (uiState.showLogoutDialog) {
            AlertDialog(
                onDismissRequest = {
                    profileScreenItem.viewModel.onDismissLogoutDialog()
                },
                buttons = {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) on both buttons splits the row's width equally between
                        // confirm and cancel.
                        Button(
                            onClick = { profileScreenItem.viewModel.onLogoutConfirm() },
                            Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(R.string.profile_logout_dialog_confirm))
                        }
                        Button(
                            onClick = { profileScreenItem.viewModel.onDismissLogoutDialog() },
                            Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(R.string.profile_logout_dialog_cancel))
                        }
                    }
                },
                text = {
                    Text(
                        text = stringResource(R.string.profile_logout_dialog_text),
                        style = mindPowerTypography().body2
                    )
                }
            )
        }
    }
}

/**
 * ModalBottomSheetLayout and its sheet state are experimental in Compose Material, so this opt-in
 * is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
private fun ProfileContent(
    profileContentItem: ProfileContentItem
) {
    // The scroll position, scope and sheet state are remembered, so they survive recomposition
    // driven by uiState changes.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and is opened by the photo callback passed to profileInfo.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val uriHandler = LocalUriHandler.current
    Scaffold {
        // Each sheet action launches hide() and then navigates right away, without waiting for the
        // hide animation. The coroutine belongs to the composition scope, so it is cancelled if
        // this screen leaves composition first.
        ModalBottomSheetLayout(
            sheetBackgroundColor = grayF3D,
            sheetContent = {
                PhotoBottomSheet(
                    onCameraClick = {
                        coroutineScope.launch { sheetState.hide() }
                        profileContentItem.navToPhotoEditorFromCamera()
                    },
                    onGalleryClick = {
                        coroutineScope.launch { sheetState.hide() }
                        profileContentItem.navToPhotoEditorFromGallery()
                    },
                    onCancelClick = {
                        coroutineScope.launch { sheetState.hide() }
                    }
                )
            },
            sheetState = sheetState
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null image or blurImage string passes null on to profileImage instead of
                // calling toUri. The gray40 background fills the 316dp header behind whatever
                // profileImage draws.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(316.dp)
                        .background(gray40)
                        .profileImage(
                            profileContentItem.image?.toUri(),
                            profileContentItem.blurImage?.toUri()
                        )
                        .profileInfo(
                            profileContentItem.navToProfileSettings,
                            { coroutineScope.launch { sheetState.show() } },
                            profileContentItem.name,
                            profileContentItem.isPremium
                        )
                ) {
                    Row(
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 16.dp)
                    ) {
                        StepProgressBar(
                            steps = 10,
                            currentStep = 3,
                            activeColor = primary,
                            inactiveColor = primaryA70,
                            stepWidth = 28,
                            stepHeight = 3,
                            paddingBetweenSteps = 7
                        )
                    }
                }
                AppFilledTextButton(
                    text = stringResource(R.string.profile_debt_notice_button),
                    onClick = {
                        uriHandler.openUri("https://www.donationalerts.com/r/example_user")
                    },
                    backgroundColor = primary,
                    contentColor = gray20,
                    contentPadding = PaddingValues(horizontal = 12.dp)
                )
                AppFilledTextButton(
                    text = stringResource(R.string.profile_promocode_button),
                    onClick = {
                        coroutineScope.launch {
                            // show() and hide() suspend while the sheet animates, so they have to
                            // run inside a coroutine and not directly in the click callback.
                            if (sheetState.isVisible) sheetState.hide() else sheetState.show()
                        }
                    },
                    backgroundColor = gray40,
                    contentColor = primary,
                    contentPadding = PaddingValues(horizontal = 12.dp)
                )
                // onClick is empty, so this row only displays the total listening time formatted
                // by getTime.
                AppFilledTextButton(
                    text = stringResource(R.string.profile_total_time_button),
                    text2 = getTime(
                        profileContentItem.totalListeningTime,
                        stringResource(R.string.hours),
                        stringResource(R.string.minutes)
                    ),
                    onClick = { },
                    backgroundColor = gray40,
                    contentColor = gray20,
                    contentPadding = PaddingValues(horizontal = 14.dp),
                    height = 48
                )
                // The Column's spacedBy(5.dp) also applies around every Spacer, so this 36dp
                // Spacer leaves 5 + 36 + 5 = 46dp between the buttons and the history header.
                Spacer(Modifier.height(36.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = startPadding)
                        .padding(bottom = 6.dp)
                        .padding(horizontal = startPadding),
                    text = stringResource(R.string.profile_history_title),
                    style = mindPowerTypography().header2
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = startPadding),
                    text = stringResource(R.string.profile_history_inner),
                    style = mindPowerTypography().body1
                )
                Spacer(Modifier.height(18.dp))
                ItemCard(
                    painter = meditationIcon,
                    title = stringResource(R.string.profile_my_meditations_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.completedMeditations)
                    ),
                    onClick = profileContentItem.navToMeditations,
                    nextArrow = true
                )
                ItemCard(
                    painter = moodsIcon,
                    title = stringResource(R.string.profile_my_moods_button),
                    descriptions = listOf(stringResource(R.string.check_in, profileContentItem.completedMoods)),
                    onClick = profileContentItem.navToMoods,
                    nextArrow = true
                )
                ItemCard(
                    painter = keysIcon,
                    title = stringResource(R.string.profile_my_keys_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.completedKeys)
                    ),
                    onClick = profileContentItem.navToKeys,
                    nextArrow = true
                )
                ItemCard(
                    painter = pencilIcon,
                    title = stringResource(R.string.profile_my_energy_button),
                    descriptions = listOf(stringResource(R.string.energy_calibrations_many, 9)),
                    onClick = profileContentItem.navToCalibration,
                    nextArrow = true
                )
                ItemCard(
                    painter = circleIcon,
                    title = stringResource(R.string.profile_wheel_of_life_button),
                    descriptions = listOf(stringResource(R.string.wins, 9)),
                    onClick = profileContentItem.navToWheelOfLife,
                    nextArrow = true
                )
                ItemCard(
                    painter = heartIcon,
                    title = stringResource(R.string.profile_my_wishes_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.wishes)
                    ),
                    onClick = profileContentItem.navToMyWishes,
                    nextArrow = true
                )
                ItemCard(
                    painter = notesIcon,
                    title = stringResource(R.string.profile_my_notes_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.notes)
                    ),
                    onClick = profileContentItem.navToMyNotes,
                    nextArrow = true
                )
                ItemCard(
                    painter = infinityIcon,
                    title = stringResource(R.string.profile_wish_board_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.board)
                    ),
                    onClick = profileContentItem.navToWishBoard,
                    nextArrow = true
                )
                ItemCard(
                    painter = bookIcon,
                    title = stringResource(R.string.profile_my_books_button),
                    descriptions = listOf(
                        stringResource(R.string.meditations_many, profileContentItem.books)
                    ),
                    onClick = profileContentItem.navToBooks,
                    nextArrow = true
                )
                ItemCard(
                    painter = dollarIcon,
                    title = stringResource(R.string.profile_settings_pay_button),
                    descriptions = listOf(stringResource(R.string.my_purchase)),
                    onClick = profileContentItem.navToPurchase,
                    nextArrow = true
                )
                Spacer(Modifier.height(5.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = startPadding)
                        .padding(bottom = 6.dp)
                        .padding(horizontal = startPadding),
                    text = stringResource(R.string.profile_settings_header),
                    style = mindPowerTypography().header2
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = startPadding),
                    text = stringResource(R.string.profile_settings_inner),
                    style = mindPowerTypography().body1
                )
                Spacer(Modifier.height(18.dp))
                // Settings cards pass no descriptions or nextArrow, so they rely on the ItemCard
                // defaults for those parameters.
                ItemCard(
                    painter = notificationIcon,
                    title = stringResource(R.string.profile_notifications_button),
                    onClick = profileContentItem.navToNotification
                )
                ItemCard(
                    painter = globeIcon,
                    title = stringResource(R.string.profile_language_button),
                    onClick = profileContentItem.navToLanguage
                )
                ItemCard(
                    painter = swatchesIcon,
                    title = stringResource(R.string.profile_theme_button),
                    onClick = profileContentItem.navToTheme
                )
                // With the 5dp column spacing, this leaves 45dp of free space below the last card
                // when the list is scrolled to the end.
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

@Composable
private fun PhotoBottomSheet(
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Both photo-source buttons share this height, which keeps the grouped block symmetric.
    val buttonHeight = 60.dp
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 30.dp)
    ) {
        // The camera button rounds only its top corners and the gallery button only its bottom
        // corners. With the 1dp spacer between them, the pair reads as one grouped block. Percent
        // corners are taken from the smaller side, so on a 60dp-high button 15% is 9dp.
        Button(
            onClick = onCameraClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight),
            shape = RoundedCornerShape(topStartPercent = 15, topEndPercent = 15),
            colors = ButtonDefaults.buttonColors(backgroundColor = gray40)
        ) {
            Text(text = stringResource(R.string.profile_photo_sheet_camera))
        }
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(grayFF)
        )
        Button(
            onClick = onGalleryClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight),
            shape = RoundedCornerShape(bottomEndPercent = 15, bottomStartPercent = 15),
            colors = ButtonDefaults.buttonColors(backgroundColor = gray40)
        ) {
            Text(text = stringResource(R.string.profile_photo_sheet_gallery))
        }
        Spacer(Modifier.height(20.dp))
        // CircleShape on a 56dp-high button rounds the short ends fully and gives a pill outline.
        OutlinedButton(
            onClick = onCancelClick,
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            shape = CircleShape
        ) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}

/**
 * Splits a count of seconds into whole hours and leftover whole minutes, dropping any remaining
 * seconds. For example, 20900 gives 5 hours (18000s), then 2900 / 60 = 48 minutes, with 20 seconds
 * dropped. The unit labels are inserted as passed, with no plural handling.
 */
private fun getTime(
    seconds: Int,
    hourText: String,
    minText: String
): String {
    val hours = seconds / 3600
    // This equals (seconds % 3600) / 60 for non-negative input. Integer division truncates toward
    // zero, so a negative total gives non-positive parts.
    val minutes = (seconds - (hours * 3600)) / 60

    return "$hours $hourText $minutes $minText"
}

/**
 * The preview calls ProfileContent directly, so it needs no view model. Image, blurImage and the
 * completed counts are left to their ProfileContentItem defaults. It is referenced only by
 * tooling, hence the unused-member suppression.
 */
@Suppress("UnusedPrivateMember")
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ProfileScreenPreview() {
    MindPowerTheme {
        ProfileContent(
            ProfileContentItem(
                navToProfileSettings = { },
                navToPhotoEditorFromGallery = { },
                navToPhotoEditorFromCamera = { },
                navToWheelOfLife = { },
                navToCalibration = { },
                navToMyWishes = { },
                navToMyNotes = { },
                navToWishBoard = { },
                navToTheme = { },
                navToLanguage = { },
                navToNotification = { },
                navToMeditations = { },
                navToMoods = { },
                navToKeys = { },
                navToBooks = { },
                navToPurchase = { },
                name = "Имя Фамилия",
                isPremium = true,
                totalListeningTime = 20900
            )
        )
    }
}
