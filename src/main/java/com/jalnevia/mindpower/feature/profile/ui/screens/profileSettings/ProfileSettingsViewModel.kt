/*
 * Holds the profile-settings screen state in a single state flow. On creation it loads the user on
 * the IO dispatcher and publishes it on the main thread. The change methods edit the user copy in
 * that state and re-enable the button. Save writes the edited user back through the repository.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileSettingsViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {
    private var user: User? = null
    private val _uiState = MutableStateFlow(ProfileSettingsState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val user = repository.getUser()
            withContext(Dispatchers.Main) {
                this@ProfileSettingsViewModel.user = user
                _uiState.update { it.copy(user = user) }
            }
        }
    }


    fun save() {
        // The button is disabled and the success flag cleared before the null check, so with no
        // loaded user the button stays disabled and nothing is written.
        _uiState.update { it.copy(btnEnable = false, showSuccess = false) }
        // The save reads the edited user from the state rather than the loaded one.
        val userCopy = uiState.value.user
        if (userCopy == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.updatedUser(userCopy)
            withContext(Dispatchers.Main) {
                // The button is enabled again only after the repository call returns.
                _uiState.update { it.copy(showSuccess = true, btnEnable = true) }
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteUser()
        }
    }

    fun changeName(name: String) {
        Log.d("DEBUG", "change name")
        // Before the load finishes the user is null, so the edit is dropped, yet the button is
        // still enabled.
        _uiState.update { it.copy(user = it.user?.copy(name = name), btnEnable = true) }
    }

    fun changeSurname(surname: String) {
        _uiState.update { it.copy(user = it.user?.copy(surname = surname), btnEnable = true) }
    }

    fun changeEmail(email: String) {
        _uiState.update { it.copy(user = it.user?.copy(email = email), btnEnable = true) }
    }

    fun changePhone(phone: String) {
        _uiState.update { it.copy(user = it.user?.copy(phone = phone), btnEnable = true) }
    }

    fun  changeFirstPassword(password: String) {
        // The password fields are kept apart from the user, so the save does not send them.
        _uiState.update { it.copy(firstPassword = password, btnEnable = true) }
    }
    fun  changeSecondPassword(password: String) {
        _uiState.update { it.copy(secondPassword = password, btnEnable = true) }
    }

}
