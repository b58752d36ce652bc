/*
 * Drives a registration screen where the user enters an email or phone number, then either moves
 * on to an email step or requests and confirms an SMS code. All screen data sits in one
 * MutableStateFlow that is exposed read-only, and every change is a copy of the current value. The
 * state field decides what actionClick does: in INIT it routes by input format, and in
 * VERIFICATION_PHONE it submits the code. A shared countdown timer fills in the time text and
 * re-enables resending when it ends. Repository calls run on the IO dispatcher and report back by
 * updating the same flow.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

import android.os.CountDownTimer
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProvider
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
class FirstRegistrationViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val stringResourceProvider: StringResourceProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(FirstRegistrationUiState())
    val uiState: StateFlow<FirstRegistrationUiState> = _uiState.asStateFlow()
    /**
     * Null until a phone confirmation returns a non-null id; stateUpdate does not clear it.
     */
    var phoneId: String? = null

    /**
     * Counts down 59 seconds, ticking once per second. Integer division drops the leftover
     * milliseconds, so a tick at 42500 ms shows "00:42".
     */
    private val timers = object : CountDownTimer(59 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(time = "00:${millisUntilFinished / 1000}")
            }
        }

        // Only here is resendBtnEnabled set back to true, and resendCode checks that flag before
        // sending again.
        override fun onFinish() {
            _uiState.update {
                it.copy(
                    resendBtnEnabled = true,
                )
            }
        }
    }

    fun emailOrPhoneChange(emailOrPhone: String) {
        _uiState.update {
            it.copy(
                emailOrPhone = emailOrPhone,
                btnEnable = emailOrPhone.isNotEmpty(),
                btnTextId = when {
                    emailOrPhone.isEmailValid() -> {
                        R.string.reg_btn_e
                    }

                    emailOrPhone.isPhoneValid() -> {
                        R.string.reg_btn_sms_enter
                    }

                    else -> {
                        R.string.reg_btn_empty
                    }
                }
            )
        }
    }

    /**
     * Clearing codeError on every edit hides a failed-confirmation message as soon as the user
     * types. Because btnEnable follows the code's length, this also re-enables the button that
     * confirmationPhone disabled.
     */
    fun codeChange(code: String) {
        _uiState.update {
            it.copy(
                code = code,
                codeError = "",
                btnEnable = code.isNotEmpty()
            )
        }
    }

    /**
     * Taps are ignored while the countdown runs. The flag is cleared before the timer restarts and
     * a new code is requested.
     */
    fun resendCode() {
        if (!_uiState.value.resendBtnEnabled) return
        _uiState.update {
            it.copy(
                resendBtnEnabled = false
            )
        }
        timers.start()
        createVerificationCode()
    }

    fun clearError() {
        _uiState.update { it.copy(dialogError = null) }
    }

    private fun String.isPhoneValid(): Boolean {
        return Patterns.PHONE.matcher(this).matches()
    }

    private fun String.isEmailValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
    /**
     * The phone check runs before the email check here, the reverse of the label order in
     * emailOrPhoneChange. States not named in this when, such as NEXT_EMAIL and NEXT_PHONE, make a
     * tap do nothing.
     */
    fun actionClick() = when (uiState.value.state) {
        FirstRegState.INIT -> {
            if (uiState.value.emailOrPhone.isPhoneValid()) {
                createVerificationCode()
            } else if (uiState.value.emailOrPhone.isEmailValid()) {
                registrationForEmail()
            } else {
                _uiState.update {
                    it.copy(
                        dialogError = stringResourceProvider.getString(R.string.enter_valid_email_or_phone_error)
                    )
                }
            }
        }

        FirstRegState.VERIFICATION_PHONE -> {
            confirmationPhone()
        }

        else -> {
        }
    }

    /**
     * Replaces the whole state with defaults, which discards the input, the code, the error texts
     * and the snackbar counter.
     */
    fun stateUpdate() {
        _uiState.value = FirstRegistrationUiState()
    }

    /**
     * The email path makes no repository call. It only locks the input and moves to NEXT_EMAIL.
     */
    private fun registrationForEmail() {
        _uiState.update {
            it.copy(
                state = FirstRegState.NEXT_EMAIL,
                emailOrPhoneEnable = false,
                btnEnable = false
            )
        }
    }

    /**
     * The UI switches to verification mode before the request finishes, so both failure paths
     * below must restore the INIT fields.
     */
    private fun createVerificationCode() {
        _uiState.update {
            it.copy(
                state = FirstRegState.VERIFICATION_PHONE,
                snackBarMessage = "",
                emailOrPhoneEnable = false,
                codeViewVisible = true,
                btnEnable = false,
                btnTextId = R.string.reg_btn_sms_enter
            )
        }
        timers.start()

        // The coroutine reads the input from uiState.value when it runs, not when this method was
        // called.
        viewModelScope.launch(Dispatchers.IO) {
            // Keep the last 12 characters and make sure the number starts with '+'
            val numPhone = uiState.value.emailOrPhone.filter { c -> c.isDigit() || c == '+' }.takeLast(12).let {
                // Example: "8 (912) 345-67-89" filters to "89123456789", which has 11 characters.
                // takeLast keeps all of them and the prefix gives "+89123456789". "+1 234 567
                // 8901" becomes "+12345678901" unchanged.
                if (it.startsWith("+")) it else "+$it"
            }
            // createCode returns a Boolean that picks the success or failure branch below.
            val result = repository.createCode(
                numberPhone = numPhone,
                onCodeRecived = { serverError ->
                    _uiState.update {
                        // When the repository reports the server's error, it becomes the snackbar
                        // text and the screen returns to INIT with the code field hidden. The button label is recomputed from the
                        // input by the same rules as emailOrPhoneChange.
                        it.copy(
                            state = FirstRegState.INIT,
                            snackBarMessage = serverError.orEmpty(),
                            emailOrPhoneEnable = true,
                            codeViewVisible = false,
                            btnEnable = true,
                            btnTextId = when {
                                uiState.value.emailOrPhone.isEmailValid() -> {
                                    R.string.reg_btn_e
                                }

                                uiState.value.emailOrPhone.isPhoneValid() -> {
                                    R.string.reg_btn_sms_enter
                                }

                                else -> {
                                    R.string.reg_btn_empty
                                }
                            }
                        )
                    }
                },
            )
            // The outcome is applied on the main dispatcher after the IO call returns.
            withContext((Dispatchers.Main)) {
                if (result) {
                    Log.d(this::class.simpleName, "send code success!")
                    // Bumping snackBarState makes the new state unequal to the old one even when
                    // the message repeats. StateFlow skips values equal to the current one, so the
                    // bump lets each result reach collectors.
                    _uiState.update {
                        it.copy(
                            snackBarState = it.snackBarState + 1,
                            snackBarMessage = "",
                            snackBarError = false,
                        )
                    }
                } else {
                    Log.e(this::class.simpleName, "create code error")
                    // This restores the same fields as the server-error callback and flags the
                    // snackbar as an error. It leaves snackBarMessage as it is, which may still
                    // hold text from that callback.
                    _uiState.update {
                        it.copy(
                            state = FirstRegState.INIT,
                            emailOrPhoneEnable = true,
                            codeViewVisible = false,
                            btnEnable = true,
                            btnTextId = when {
                                uiState.value.emailOrPhone.isEmailValid() -> {
                                    R.string.reg_btn_e
                                }

                                uiState.value.emailOrPhone.isPhoneValid() -> {
                                    R.string.reg_btn_sms_enter
                                }

                                else -> {
                                    R.string.reg_btn_empty
                                }
                            },
                            snackBarState = it.snackBarState + 1,
                            snackBarError = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * The button is disabled to block repeat submissions while the request runs. Editing the code
     * enables it again.
     */
    private fun confirmationPhone() {
        _uiState.update {
            it.copy(
                btnEnable = false,
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Keep the last 12 characters and make sure the number starts with '+'
            val numPhone = uiState.value.emailOrPhone.filter { c -> c.isDigit() || c == '+' }.takeLast(12).let {
                if (it.startsWith("+")) it else "+$it"
            }
            // This returns an id or null. A null message passed to onError still sets a visible
            // codeError of "Unknown error".
            val id = repository.confirmationPhone(
                numberPhone = numPhone,
                code = uiState.value.code,
                onError = { message ->
                    Log.e("onError", "message $message")
                    _uiState.update {
                        it.copy(
                            codeError = message ?: "Unknown error"
                        )
                    }
                }
            )
            withContext((Dispatchers.Main)) {
                Log.d(this::class.simpleName, "result phone id=$phoneId!")
                // A non-null id is stored as text and moves the screen to NEXT_PHONE. A null id
                // leaves the state unchanged apart from any codeError already set.
                if (id != null) {
                    phoneId = id.toString()
                    _uiState.update {
                        it.copy(
                            state = FirstRegState.NEXT_PHONE
                        )
                    }
                } else {
                    Log.e(this::class.simpleName, "confirmationPhone error")
                }
            }
        }
    }
}
