/*
 * Declares the authentication calls: email login, registration by email or phone, logout, password
 * reset by email or phone, sending and confirming a phone code, and Google and Facebook sign-in.
 * Each request object goes out as the body, encoded by the converter the Retrofit instance is
 * built with. Every call except logout wraps its reply in Response, so the caller reads the status
 * and error body itself.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.request.EmailRegistrationRequest
import com.jalnevia.mindpower.core.network.request.GoogleAuthRequest
import com.jalnevia.mindpower.core.network.request.LoginRequest
import com.jalnevia.mindpower.core.network.request.PhoneAndCodeRequest
import com.jalnevia.mindpower.core.network.request.PhoneRegistrationRequest
import com.jalnevia.mindpower.core.network.request.ResetPasswordByPhoneRequest
import com.jalnevia.mindpower.core.network.request.ResetPasswordRequest
import com.jalnevia.mindpower.core.network.request.SendPhoneRequest
import com.jalnevia.mindpower.core.network.response.ConfirmPhoneResponse
import com.jalnevia.mindpower.core.network.response.LoginResponse
import com.jalnevia.mindpower.core.network.response.RegistrationResponse
import com.jalnevia.mindpower.core.network.response.ResetPasswordResponse
import com.jalnevia.mindpower.core.network.response.VerificationCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST(LOGIN)
    suspend fun login(
        @Body loginRequest: LoginRequest,
    ): Response<LoginResponse>

    @POST(POST_REGISTRATION_BY_PHONE)
    suspend fun registrationByPhone(
        @Body phoneRegistrationRequest: PhoneRegistrationRequest,
    ): Response<RegistrationResponse>

    @POST(REGISTRATION)
    suspend fun registrationByEmail(
        @Body emailRegistrationRequest: EmailRegistrationRequest,
    ): Response<RegistrationResponse>

    /**
     * Sends a POST with no body and returns Unit, so a non-2xx status surfaces as an HttpException
     * rather than as a Response.
     */
    @POST(LOG_OUT)
    suspend fun logout()

    @POST(RESET_PASSWORD)
    suspend fun resetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest,
    ): Response<ResetPasswordResponse>

    /**
     * Shares ResetPasswordResponse with resetPassword but posts to the phone reset path.
     */
    @POST(RESET_PASSWORD_PHONE)
    suspend fun resetPasswordByPhone(
        @Body resetPasswordByPhoneRequest: ResetPasswordByPhoneRequest,
    ): Response<ResetPasswordResponse>

    @POST(GET_VERIFICATION_CODE)
    suspend fun getVerificationCode(
        @Body sendPhoneRequest: SendPhoneRequest,
    ): Response<VerificationCodeResponse>

    @POST(VERIFICATION_PHONE_AND_CODE)
    suspend fun verificationPhoneAndCode(
        @Body phoneAndCodeRequest: PhoneAndCodeRequest,
    ): Response<ConfirmPhoneResponse>

    /**
     * Google sign-in reuses RegistrationResponse, the same type the phone and email registrations
     * return.
     */
    @POST(GOOGLE_CREATE)
    suspend fun googleCreate(
        @Body googleAuthRequest: GoogleAuthRequest,
    ): Response<RegistrationResponse>

    /**
     * Posts with no body and no parameters, and the reply is parsed as a bare Int.
     */
    @POST(FACEBOOK_CREATE)
    suspend fun facebookCreate(): Response<Int>

    /**
     * The constants are private const because annotation arguments must be compile-time constants;
     * none starts with a slash, so each is appended to the base URL path.
     */
    companion object {
        private const val REGISTRATION = "v1/auth/registration/"
        private const val LOGIN = "v1/auth/login/"
        private const val LOG_OUT = "v1/auth/logout/"
        private const val RESET_PASSWORD = "v1/auth/password/reset/"
        private const val RESET_PASSWORD_PHONE = "v1/auth/phone/reset-password/"
        private const val POST_REGISTRATION_BY_PHONE = "v1/auth/phone/registration/"
        private const val GET_VERIFICATION_CODE = "v1/auth/phone/send-confirmation-code/"
        private const val VERIFICATION_PHONE_AND_CODE = "v1/auth/phone/confirm-anonymous/"
        private const val GOOGLE_CREATE = "v1/auth/google/login/"
        private const val FACEBOOK_CREATE = "v1/auth/facebook/"
    }
}
