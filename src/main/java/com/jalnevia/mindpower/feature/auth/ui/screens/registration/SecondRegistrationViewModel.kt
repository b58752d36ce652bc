/*
 * Drives the second sign-up step, where init receives either an email or a phone with its id,
 * locks that field and fixes which repository call registration will use. Each change method
 * stores the new text, clears that field's error and recomputes btnEnable through updateState.
 * registration runs every field check synchronously and writes a string resource id into each
 * failing field's error. Only when all checks pass does it call the repository on the IO
 * dispatcher. The screen state moves INIT to PROCESS to SUCCESS or FAILURE, and repository error
 * text sits in errorDialogMessage until closeDialog returns to INIT.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.feature.auth.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SecondRegistrationViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Starts in INIT, with every other field at the defaults of the state class.
     */
    private val _uiState: MutableStateFlow<SecondRegistrationUiState> = MutableStateFlow(
        SecondRegistrationUiState(state = SecondRegistrationScreenState.INIT)
    )

    /**
     * Stays null until init gets an email, or a phone together with its id; true selects email
     * registration, false selects phone registration, and registration treats null as FAILURE.
     */
    private var isEmailRegState: Boolean? = null
    /**
     * Parsed from init's string id and read only by phone registration, which reports no success
     * when it is null.
     */
    private var phoneId: Int? = null

    val uiState: StateFlow<SecondRegistrationUiState> = _uiState.asStateFlow()

    // Applies the change and recalculates whether the continue button is enabled
    private fun updateState(newState: (SecondRegistrationUiState) -> SecondRegistrationUiState) {
        // update can run the lambda more than once when writes race, so newState should only build
        // a copy.
        _uiState.update { state ->
            val updatedState = newState(state)
            // Computed from the already-changed state, so the button reflects the value just
            // typed.
            val isContinueButtonEnabled = isContinueButtonEnabled(updatedState)
            updatedState.copy(btnEnable = isContinueButtonEnabled)
        }
    }

    /**
     * Only non-blank content is required here, and phone is not part of it; format rules wait for
     * registration. For example, a name of " " keeps the button disabled.
     */
    private fun isContinueButtonEnabled(state: SecondRegistrationUiState): Boolean {
        return state.name.isNotBlank()
                && state.surname.isNotBlank()
                && state.email.isNotBlank()
                && state.firstPassword.isNotBlank()
                && state.secondPassword.isNotBlank()
    }

    /**
     * Email takes priority when both are given; with neither email nor phone plus id, nothing
     * changes. These updates bypass updateState, so btnEnable is not recomputed.
     */
    fun init(email: String?, phone: String?, phoneId: String?) {
        if (email != null) {
            isEmailRegState = true
            _uiState.update { it.copy(email = email, emailEnable = false) }
        } else if (phone != null && phoneId != null) {
            // toInt throws NumberFormatException for a non-numeric id.
            this.phoneId = phoneId.toInt()
            isEmailRegState = false
            // For example, "79001234567" becomes "+79001234567", while "+79001234567" is kept as
            // is.
            val formattedPhone = if (phone.startsWith("+")) phone else "+$phone"
            _uiState.update { it.copy(phone = formattedPhone, phoneEnable = false) }
        }
    }

    /**
     * Clearing the error on every edit hides a stale message once the user starts typing.
     */
    fun nameChange(name: String) {
        updateState { state ->
            state.copy(name = name, nameError = null)
        }
    }

    fun surnameChange(surname: String) {
        updateState { state ->
            state.copy(surname = surname, surnameError = null)
        }
    }

    fun emailChange(email: String) {
        updateState { state ->
            state.copy(email = email, emailError = null)
        }
    }

    fun phoneChange(phone: String) {
        updateState { state ->
            state.copy(phone = phone, phoneError = null)
        }
    }

    fun firstPasswordChange(password: String) {
        updateState { state ->
            state.copy(firstPassword = password, firstPasswordError = null)
        }
    }

    fun secondPasswordChange(password: String) {
        updateState { state ->
            state.copy(secondPassword = password, secondPasswordError = null)
        }
    }

    /**
     * Field errors are left in place; only the dialog text and the screen state are reset.
     */
    fun closeDialog() {
        _uiState.update { state ->
            state.copy(state = SecondRegistrationScreenState.INIT, errorDialogMessage = null)
        }
    }

    /**
     * Every check runs even after one fails, so all bad fields show their errors at once.
     */
    fun registration() {
        if (isEmailRegState == null) {
            Log.d(this::class.simpleName, "state for registration not found")
            _uiState.update { it.copy(state = SecondRegistrationScreenState.FAILURE) }
            return
        }

        var result = true

        // PROCESS is set before validation begins and goes back to INIT when any check fails.
        _uiState.update { it.copy(state = SecondRegistrationScreenState.PROCESS) }

        // An empty name gets its own message; "A" is non-empty but still fails the length rule.
        if (_uiState.value.name.isEmpty()) {
            Log.d(this::class.simpleName, "name empty")
            _uiState.update { it.copy(nameError = R.string.reg_empty_name_error) }
            result = false
        } else {
            if (!isNameValid(_uiState.value.name)) {
                _uiState.update { it.copy(nameError = R.string.reg_incorrect_name) }
                result = false
            }
        }

        if (_uiState.value.surname.isEmpty()) {
            Log.d(this::class.simpleName, "surname empty")
            _uiState.update { it.copy(surnameError = R.string.reg_empty_surname_error) }
            result = false
        } else if (!isSurnameValid(_uiState.value.surname)) {
            _uiState.update { it.copy(surnameError = R.string.reg_incorrect_surname) }
            result = false
        }

        if (_uiState.value.email.isEmpty()) {
            Log.d(this::class.simpleName, "email empty")
            _uiState.update { it.copy(emailError = R.string.reg_empty_email_error) }
            result = false
        } else if (_uiState.value.email.isNotEmpty() && !isEmailValid(_uiState.value.email)) {
            Log.d(this::class.simpleName, "email incorrect")
            _uiState.update { it.copy(emailError = R.string.reg_incorrect_email) }
            result = false
        }

        // Phone is optional: an empty value skips the check, and anything else must match
        // Patterns.PHONE.
        if (_uiState.value.phone.isNotEmpty() && !isPhoneValid(_uiState.value.phone)) {
            Log.d(this::class.simpleName, "phone incorrect")
            _uiState.update { it.copy(phoneError = R.string.reg_incorrect_phone) }
            result = false
        }

        // A later failing check for the same field overwrites this error. For example, "1234"
        // first gets reg_short_password, then reg_incorrect_password because it has no letter.
        if (isShortPassword(_uiState.value.firstPassword)) {
            Log.d(this::class.simpleName, "first password short")
            _uiState.update { it.copy(firstPasswordError = R.string.reg_short_password) }
            result = false
        }

        if (isShortPassword(_uiState.value.secondPassword)) {
            Log.d(this::class.simpleName, "second password short")
            _uiState.update { it.copy(secondPasswordError = R.string.reg_short_password) }
            result = false
        }

        if (!isPasswordValid(_uiState.value.firstPassword)) {
            Log.d(this::class.simpleName, "first password incorrect")
            _uiState.update { it.copy(firstPasswordError = R.string.reg_incorrect_password) }
            result = false
        }

        if (!isPasswordValid(_uiState.value.secondPassword)) {
            Log.d(this::class.simpleName, "second password incorrect")
            _uiState.update { it.copy(secondPasswordError = R.string.reg_incorrect_password) }
            result = false
        }

        // This runs last, so a mismatch replaces any earlier password error on both fields.
        if (_uiState.value.firstPassword != _uiState.value.secondPassword) {
            Log.d(this::class.simpleName, "first password != second password")
            _uiState.update {
                it.copy(
                    firstPasswordError = R.string.reg_incorrect_passwords,
                    secondPasswordError = R.string.reg_incorrect_passwords
                )
            }
            result = false
        }

        if (!result) {
            _uiState.update { it.copy(state = SecondRegistrationScreenState.INIT) }
            return
        }

        Log.d(this::class.simpleName, "start registration")
        // Field values are read from uiState inside the coroutine, after validation has passed.
        viewModelScope.launch(Dispatchers.IO) {
            // The else branch covers the null case of the nullable Boolean; null counts as not
            // successful.
            val success = when (isEmailRegState) {
                true -> {
                    // The error callback only sets the dialog text, using "Unknown Error" when the
                    // error is null; SUCCESS or FAILURE is set separately below.
                    repository.registrationByEmail(
                        uiState.value.name,
                        uiState.value.surname,
                        uiState.value.email,
                        uiState.value.phone,
                        uiState.value.firstPassword
                    ) { error ->
                        _uiState.update { it.copy(errorDialogMessage = error ?: "Unknown Error") }
                    }
                }

                false -> {
                    // The local copy lets the compiler smart-cast the mutable property to a
                    // non-null Int.
                    val id = phoneId
                    if (id == null) {
                        null
                    } else {
                        repository.registrationByPhone(
                            uiState.value.name,
                            uiState.value.surname,
                            uiState.value.email,
                            id,
                            uiState.value.firstPassword
                        ) { error ->
                            _uiState.update { it.copy(errorDialogMessage = error ?: "Unknown Error") }
                        }
                    }
                }

                else -> null
            }

            // Only an exact true counts as success; false or null both lead to FAILURE.
            withContext(Dispatchers.Main) {
                if (success == true) {
                    _uiState.update { it.copy(state = SecondRegistrationScreenState.SUCCESS) }
                } else {
                    Log.d(this::class.simpleName, "registration failed")
                    _uiState.update { it.copy(state = SecondRegistrationScreenState.FAILURE) }
                }
            }
        }
    }

    private fun isNameValid(name: String): Boolean {
        // Only length is checked: "A" fails, "Al" passes, and digits are allowed.
        return name.length > 1
    }

    private fun isSurnameValid(surname: String): Boolean {
        // An empty surname would pass all{}, but registration catches it earlier as empty.
        return surname.all { it.isLetter() }
    }

    private fun isEmailValid(email: String): Boolean {
        // Uses the email pattern built into Android.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPhoneValid(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }

    private fun isShortPassword(password: String): Boolean {
        // Passwords under 8 characters count as short: "abcdefg" (7) is short, "abcdefgh" (8) is
        // not.
        return password.length < 8
    }

    private fun isPasswordValid(password: String): Boolean {
        // Needs at least one ASCII Latin letter anywhere: "12345678a" passes, while "12345678" and
        // letters outside a-z or A-Z do not.
        return password.contains("[a-zA-Z]+?".toRegex())
    }
}
