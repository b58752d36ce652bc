/*
 * Builds the profile screen from the view model's UI state. It reads that state from the view
 * model held by ProfileScreenItem and maps the user fields and navigation callbacks into a
 * ProfileContentItem. A top bar and, when the state asks for it, a logout confirmation dialog are
 * drawn over that content. ProfileContent places the scrollable profile body inside a modal bottom
 * sheet layout, and PhotoBottomSheet offers camera, gallery and cancel buttons. One coroutine
 * scope and one sheet state are created in ProfileContent and handed to both the sheet content and
 * the body. getTime turns a count of seconds into hours-and-minutes text.
 */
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

internal val startPadding = 17.dp
@Suppress("LongMethod")
@Composable
fun ProfileScreen(
    profileScreenItem: ProfileScreenItem
) {
    // collectAsState recomposes this screen whenever the view model emits a new state. Because
    // user may be null, every field read below falls back to an empty string, null, false or zero.
    val uiState by profileScreenItem.viewModel.uiState.collectAsState()
    val user = uiState.user

    // Box children are drawn in order, so the TopBar covers the top of the content and the dialog
    // comes last, above both.
    Box(contentAlignment = Alignment.TopCenter) {
        // userName always joins the two parts with a space. A null user gives a single space, and
        // name "Ann" with a null surname gives "Ann ".
        ProfileContent(
            ProfileContentItem(
                onUserSettingsClick = profileScreenItem.navToProfileSettings,
                onGalleryClick = profileScreenItem.navToPhotoEditorFromGallery,
                onCameraClick = profileScreenItem.navToPhotoEditorFromCamera,
                onWolClick = profileScreenItem.navToWheelOfLife,
                onCalibrationClick = profileScreenItem.navToCalibration,
                onDesiresClick = profileScreenItem.navToMyWishes,
                onNotesClick = profileScreenItem.navToMyNotes,
                onWishBoardClick = profileScreenItem.navToWishBoard,
                onThemesClick = profileScreenItem.navToTheme,
                onLanguageClick = profileScreenItem.navToLanguage,
                onNotificationClick = profileScreenItem.navToNotification,
                onMeditationsClick = profileScreenItem.navToMeditations,
                onMoodsClick = profileScreenItem.navToMoods,
                onKeysClick = profileScreenItem.navToKeys,
                onBookClick = profileScreenItem.navToBooks,
                onUnlockPremium = profileScreenItem.navToPurchase,
                userName = "${user?.name.orEmpty()} ${user?.surname.orEmpty()}",
                image = user?.image,
                blurImage = user?.blurImage,
                premium = (user?.premium ?: false),
                timeProgress = (user?.completedTime ?: 0),
                meditationProgress = (user?.completedMeditations ?: 0),
                moodsProgress = (user?.completedMoods ?: 0),
                keysProgress = (user?.completedKeys ?: 0)
            )
        )
        // The action icon only calls onLogoutClick on the view model. The dialog below appears
        // only when the state reports showLogoutDialog as true.
        TopBar(
            title = stringResource(R.string.profile_header),
            onBackClick = profileScreenItem.navBack,
            icon = ComposableSingletonsProfileScreenKt.logoutIcon,
            onClick = { profileScreenItem.viewModel.onLogoutClick() }
        )
        // Tapping outside the dialog and pressing the cancel button both use
        // ProfileDismissLogoutDialog, so the two paths behave the same.
        if (uiState.showLogoutDialog) {
            AlertDialog(
                onDismissRequest = ProfileDismissLogoutDialog(profileScreenItem),
                buttons = {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons carry weight 1f, so they split the row's width equally
                        // after the 8dp padding.
                        Button(
                            onClick = ProfileConfirmLogout(profileScreenItem),
                            Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(R.string.profile_logout_btn))
                        }
                        Button(
                            onClick = ProfileDismissLogoutDialog(profileScreenItem),
                            Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(R.string.profile_logout_cancel_btn))
                        }
                    }
                },
                text = {
                    Text(
                        text = stringResource(R.string.profile_logout_dialog),
                        style = mindPowerTypography().body2
                    )
                }
            )
        }
    }
}

/**
 * Shows the profile body inside a modal bottom sheet layout that holds the photo source choices.
 * The scroll state, coroutine scope, sheet state and URI handler are created here once and passed
 * down, so the sheet content and the body work on the same sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
internal fun ProfileContent(
    profileContentItem: ProfileContentItem
) {
    // Remembered, so the scroll position survives recomposition rather than resetting to the top.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and is opened by the photo button of the name row.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // A CompositionLocal can only be read inside a composable, so the handler is read here and
    // passed into the body section.
    val uriHandler = LocalUriHandler.current
    Scaffold {
        // The sheet content receives the same coroutine scope and sheet state as the body section
        // below.
        ModalBottomSheetLayout(
            sheetBackgroundColor = grayF3D,
            sheetContent = {
                with(PhotoSheetContent(coroutineScope, profileContentItem, sheetState)) { Content() }
            },
            sheetState = sheetState
        ) {
            // ProfileContentSection is constructed with the shared state and then invoked as a
            // composable through the trailing call.
            ProfileContentSection(scrollState, profileContentItem, coroutineScope, sheetState, uriHandler)()
        }
    }
}

/**
 * Renders the camera and gallery buttons as one grouped block: the first rounds only its top
 * corners, the second only its bottom corners, and a 1dp line separates them. A separate
 * pill-shaped cancel button sits below. Each button only forwards its click to the matching
 * callback.
 */
@Composable
internal fun PhotoBottomSheet(
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Shared by the two grouped buttons so they match in height; the cancel button uses its own
    // 56dp.
    val buttonHeight = 60.dp
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 30.dp)
    ) {
        Button(
            onClick = onCameraClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight),
            shape = RoundedCornerShape(topStartPercent = 15, topEndPercent = 15),
            colors = ButtonDefaults.buttonColors(backgroundColor = gray40)
        ) {
            Text(text = stringResource(R.string.profile_camera))
        }
        // A 1dp full-width line in grayFF that visually splits the grouped buttons.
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
            Text(text = stringResource(R.string.profile_gallery))
        }
        Spacer(Modifier.height(20.dp))
        OutlinedButton(
            onClick = onCancelClick,
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            shape = CircleShape
        ) {
            Text(text = stringResource(R.string.profile_cancel))
        }
    }
}

/**
 * Formats seconds as "<hours> <hourText> <minutes> <minText>" using integer division, so leftover
 * seconds are dropped. For example, 3725 gives hours 3725 / 3600 = 1 and minutes (3725 - 3600) /
 * 60 = 2, so 5 seconds are lost. Zero gives "0 <hourText> 0 <minText>".
 */
internal fun getTime(
    seconds: Int,
    hourText: String,
    minText: String
): String {
    val hours = seconds / 3600
    val minutes = (seconds - (hours * 3600)) / 60

    return "$hours $hourText $minutes $minText"
}

/**
 * Used only by the IDE preview. It wraps the preview content in MindPowerTheme so the theme
 * colours and typography apply.
 */
@Suppress("UnusedPrivateMember")
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ProfileScreenPreview() {
    MindPowerTheme {
        ComposableSingletonsProfileScreenKt.profileContentPreview()
    }
}
