/*
 * Top-level states of the main activity; all are singletons except Window, which carries a
 * destination string and compares by value.
 */
package com.jalnevia.mindpower

sealed interface MainActivityUiState {
    object Loading : MainActivityUiState
    object Registration : MainActivityUiState
    object Onboard : MainActivityUiState
    object Login : MainActivityUiState
    object Logout : MainActivityUiState
    object Success : MainActivityUiState
    object Auth : MainActivityUiState
    data class Window(val destination: String) : MainActivityUiState
}
