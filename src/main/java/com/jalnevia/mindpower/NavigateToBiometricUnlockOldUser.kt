package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * A new PopUpToStartForOldUser is created on every call; it holds no state, so sharing one would
 * behave the same.
 */
class NavigateToBiometricUnlockOldUser(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // переходит к экрану биометрической разблокировки, удаляя из стека назад весь предыдущий путь
        navController.navigate("biometric_unlock_for_old_user",
            PopUpToStartForOldUser(),
        )
    }
}
