/*
 * Callable object that, when invoked, navigates to the fixed "profile/edit_photo_from_camera"
 * route with default options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToEditPhotoFromCamera(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = "profile/edit_photo_from_camera")
    }
}
