/*
 * Adds the five main profile rows to the caller's Column in a fixed order, each binding one
 * ProfileContentItem callback to a drawable and a string resource, keeping no state of its own.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuItem

class ProfileMainMenu(
    private val profileContentItem: ProfileContentItem
) {
    /**
     * As a ColumnScope extension, Content can only be called inside a Column body, for example
     * through with(menu) { Content() }.
     */
    @Composable
    fun ColumnScope.Content() {
        ProfileMenuItem(
            profileContentItem.onWolClick,
            R.drawable.ic_wheel_of_life,
            R.string.profile_about_wheel_of_life
        )
        // The calibration handler is shown under the recommended-for-you label.
        ProfileMenuItem(
            profileContentItem.onCalibrationClick,
            R.drawable.ic_calibration,
            R.string.profile_about_recommended_for_you
        )
        ProfileMenuItem(
            profileContentItem.onDesiresClick,
            R.drawable.ic_desires,
            R.string.profile_about_my_desires
        )
        ProfileMenuItem(
            profileContentItem.onNotesClick,
            R.drawable.ic_notes,
            R.string.profile_about_my_notes
        )
        ProfileMenuItem(
            profileContentItem.onWishBoardClick,
            R.drawable.ic_collage,
            R.string.profile_about_wish_board
        )
    }

}
