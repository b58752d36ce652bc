/*
 * Groups the navigation callbacks the lock screens invoke. The two second-PIN callbacks receive
 * the code entered on the first PIN screen.
 */
package com.jalnevia.mindpower.feature.lock.navigation

data class LockItem(
    val navBack: () -> Unit,
    val navToHome: () -> Unit,
    val navToSecondCreatePinForNew: (String) -> Unit,
    val navToSecondCreatePinForOld: (String) -> Unit,
    val navToBiometricForNew: () -> Unit,
    val navToBiometricForOld: () -> Unit,
    val navToInitThemeForOld: () -> Unit,
    val navToInitThemeForNew: () -> Unit,
)
