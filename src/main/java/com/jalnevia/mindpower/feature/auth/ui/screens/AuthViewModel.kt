/*
 * Drives the sign-in screen: Google sign-in, email or phone login, and password reset, each
 * reported through state flows the UI collects. Login and Google sign-in call the repository,
 * start a background sync through the work helper on success, and set the screen state to SUCCESS.
 * A login failure that throws reaches the exception handler, which clears progress, stores the
 * message in error and sets FAILURE; Google sign-in errors arrive as a message and open the dialog
 * instead. Reset reads the text saved by changeResetData, chooses email or phone by pattern, and
 * moves the reset state from loading to a completed success or error. closeError returns the
 * screen state to INIT.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.feature.auth.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AuthViewModel @Inject internal constructor(
    private val repository: AuthRepository,
    private val workHelper: WorkHelper,
) : ViewModel() {

    private val _resetState = MutableStateFlow(AutResetUiState())
    val resetState = _resetState.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    private val _dialog = MutableStateFlow(AuthDialog())
    val dialog = _dialog.asStateFlow()
    private val _state = MutableStateFlow(AuthUiState.INIT)
    val state = _state.asStateFlow()

    /**
     * Last failure text written by the exception handler; a null exception message becomes the
     * string "null".
     */
    var error = ""
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        _progress.value = false
        Log.e(TAG, "Exception handled: ${exception.localizedMessage}")
        error = exception.message.toString()
        _state.update { AuthUiState.FAILURE }
    }
    /**
     * The login coroutine runs in its own scope outside viewModelScope, so onCleared must cancel
     * it through this reference.
     */
    private var job: Job? = null

    fun showProgress(show: Boolean) {
        _progress.update { show }
    }

    fun showDialog(message: String) {
        _dialog.update { it.copy(show = true, message = message) }
    }

    fun hideDialog() {
        _dialog.update { it.copy(show = false, message = "") }
    }

    /**
     * The repository gets empty strings for a missing server auth code or ID token. Progress is
     * not raised here, though the error callback lowers it. On success the sync runs in its own
     * coroutine, so SUCCESS is set without waiting for it.
     */
    fun googleAuth(account: GoogleSignInAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.googleAuth(account.serverAuthCode.orEmpty(),
                account.idToken.orEmpty(),
                { message ->
                    _progress.update { false }
                    _dialog.update { it.copy(show = true, message = message) }
                }) {
                viewModelScope.launch(Dispatchers.IO) { workHelper.sync() }
                _state.update { AuthUiState.SUCCESS }
            }
        }
    }

    fun login(login: String, password: String) {
        _progress.update { true }
        // Exceptions thrown by the repository calls go to exceptionHandler, which turns them into
        // the FAILURE state.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // Any input that does not match the phone pattern is sent as an email, with no email
            // check.
            if (!isPhoneValid(login)) {
                repository.login(email = login, password = password)
            } else {
                //phone login
                val phone = with(login.filter { it.isDigit() || it == '+' }.takeLast(12)) {
                    if (!startsWith("+")) "+$this" else this
                }
                repository.login(phone = phone, password = password)
            }

            // A child launch lets the state switch to SUCCESS without waiting for sync to finish.
            launch {
                workHelper.sync()
            }
            withContext(Dispatchers.Main) {
                _state.update { AuthUiState.SUCCESS }
            }
        }
    }

    fun changeResetData(emailOrPhone: String) {
        // The button enables only past three characters. Each edit clears earlier errors, messages
        // and loading flags.
        val containedLength = emailOrPhone.length > 3
        _resetState.update {
            it.copy(
                resetTextInput = emailOrPhone,
                inputError = null,
                isButtonEnabled = containedLength,
                isLoading = false,
                isSubmitted = false,
                successMessage = 0,
                isError = false,
                errorMessage = 0
            )
        }
    }

    fun reset() {
        viewModelScope.launch {
            val email = resetState.value.resetTextInput
            // Email is tested first, so input matching both patterns is reset by email.
            when {
                isEmailValid(email) -> {
                    showProgress()
                    launch(Dispatchers.IO) {
                        repository.resetPassword(email, onComplete = {
                            handleResetSuccess(R.string.auth_reset_success)
                        }, onError = {
                            handleResetError(R.string.auth_reset_failure)
                        })
                    }
                }
                isPhoneValid(email) -> {
                    //phone reset
                    showProgress()
                    launch(Dispatchers.IO) {
                        repository.resetPasswordByPhone(email, onComplete = {
                            handleResetSuccess(R.string.auth_reset_phone_success)
                        }, onError = {
                            handleResetError(R.string.auth_reset_phone_failure)
                        })
                    }
                }
                else -> {
                    // Invalid input only sets the field error; loading and button flags keep their
                    // values.
                    _resetState.update { it.copy(inputError = R.string.auth_reset_field_invalid) }
                }
            }
        }

    }

    /**
     * Marks a request in flight: the button stays disabled and loading shows until a repository
     * callback reaches handleResetSuccess or handleResetError.
     */
    private fun showProgress() {
        _resetState.update {
            it.copy(
                isCompleted = false,
                inputError = null,
                isButtonEnabled = false,
                isLoading = true,
                isSubmitted = true,
                isError = false,
            )
        }
    }

    /**
     * Unlike success, this clears isSubmitted so the form can be sent again.
     */
    private fun handleResetError(message: Int) {
        _resetState.update {
            it.copy(
                isCompleted = true,
                isLoading = false,
                isSubmitted = false,
                successMessage = 0,
                isError = true,
                errorMessage = message
            )
        }
    }

    /**
     * isSubmitted stays true, unlike the error path.
     */
    private fun handleResetSuccess(message: Int) {
        _resetState.update {
            it.copy(
                isCompleted = true,
                isLoading = false,
                isSubmitted = true,
                successMessage = message,
                isError = false,
                errorMessage = 0,
            )
        }
    }

    fun closeError() {
        _state.value = AuthUiState.INIT
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "cleared")
        // Cancels the login coroutine only. The viewModelScope coroutines are cancelled by the
        // ViewModel itself.
        job?.cancel()
    }

    companion object {
        private val TAG = AuthViewModel::class.java.simpleName
    }

    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPhoneValid(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }
}
