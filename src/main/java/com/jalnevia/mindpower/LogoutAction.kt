package com.jalnevia.mindpower

/**
 * Wraps MainViewModel.logout as a no-argument callback; this class does no navigation itself.
 */
class LogoutAction(private val mainViewModel: MainViewModel) : () -> Unit {
    override fun invoke() {

        // вызов метода logout из ViewModel
        mainViewModel.logout()
    }
}
