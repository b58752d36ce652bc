/*
 * Handles sign-in, registration, phone verification, password reset and logout against the remote
 * auth services, and keeps the resulting session on the device. Each successful sign-in path works
 * the same way: it saves the access and refresh tokens through DataStoreManager only when both are
 * present, then inserts the returned user through UserDao. Failures are turned into messages by
 * parsing the JSON error body. Most methods report them through callbacks and return a Boolean or
 * an id, but login throws a Throwable. confirmationPhone returns the phoneId that
 * registrationByPhone takes, and logout undoes the session locally.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProvider
import com.jalnevia.mindpower.core.data.R
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.UserDao
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.NoConnectivityException
import com.jalnevia.mindpower.core.network.request.EmailRegistrationRequest
import com.jalnevia.mindpower.core.network.request.GoogleAuthRequest
import com.jalnevia.mindpower.core.network.request.LoginRequest
import com.jalnevia.mindpower.core.network.request.PhoneAndCodeRequest
import com.jalnevia.mindpower.core.network.request.PhoneRegistrationRequest
import com.jalnevia.mindpower.core.network.request.ResetPasswordByPhoneRequest
import com.jalnevia.mindpower.core.network.request.ResetPasswordRequest
import com.jalnevia.mindpower.core.network.request.SendPhoneRequest
import com.jalnevia.mindpower.core.network.response.LoginResponse
import com.jalnevia.mindpower.core.network.response.RegistrationResponse
import com.jalnevia.mindpower.core.network.service.AuthService
import com.jalnevia.mindpower.core.network.service.GoogleApiService
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * Created by dependency injection and keeps no mutable state of its own, so every call only reads
 * and writes the database, DataStore and remote services passed in here.
 */
class AuthRepository @Inject constructor(
    private val database: ClearDatabase,
    private val userDao: UserDao,
    private val service: AuthService,
    private val googleApiService: GoogleApiService,
    private val dataStore: DataStoreManager,
    private val stringResourceProvider: StringResourceProvider,
) {
    /**
     * Trades the Google server auth code for Google access and id tokens, then sends both to the
     * backend's googleCreate. Every failure path ends in an onError call. The exception is that a
     * throw from onSuccess is also caught and reported through onError.
     */
    suspend fun googleAuth(
        serverAuthCode: String, idToken: String, onError: (String?) -> Unit,
        onSuccess: () -> Unit,
    ) {
        try {
            val tokenRequest = googleApiService.getAccessTokenGoogle(
                grantType = "authorization_code",
                clientId = "YOUR_GOOGLE_CLIENT_ID",
                clientSecret = "YOUR_GOOGLE_CLIENT_SECRET",
                redirectUri = "",
                code = serverAuthCode,
                idToken = idToken
            )
            // When Google refuses the exchange, the caller gets onError(null), meaning no specific
            // message.
            if (!tokenRequest.isSuccessful) {
                Log.e(TAG, "Failed to get access token. ${tokenRequest.errorBody()} ")
                onError(null)
                return
            }

            val accessToken = tokenRequest.body()?.access_token
            val googleIdToken = tokenRequest.body()?.id_token
            // The backend is only contacted when Google's body carries both tokens. Otherwise the
            // same null error is reported.
            val authResponse = if (accessToken != null && googleIdToken != null) {
                service.googleCreate(
                    GoogleAuthRequest(
                        token = accessToken,
                        code = "",
                        tokenId = googleIdToken
                    )
                )
            } else {
                Log.e(TAG, "Google token response lacks the access token or id token.")
                onError(null)
                return
            }
            if (authResponse != null) {
                if (!authResponse.isSuccessful) {
                    Log.e(TAG, "Failed to create an account on the server.")
                    val error = authResponse.errorBody()?.string()

                    // The error body is parsed outside the inner try. Malformed JSON therefore
                    // escapes to the outer catch, which reports e.toString().
                    val jObjError = error?.let { JSONObject(it) }
                    try {
                        // Takes the first "non_field_errors" entry. If that key is absent, the
                        // JSONException message is reported instead. A null error body leaves msg
                        // null, so the caller receives the string "null".
                        val msg = jObjError?.getJSONArray("non_field_errors")?.get(0)
                        onError(msg.toString())
                    } catch (e: JSONException) {
                        onError(e.message)
                    }
                    return
                }
            }
            // When either token is missing, saveTokens is skipped and any previously stored tokens
            // stay as they were.
            val accessT = authResponse?.body()?.accessToken
            val refreshT = authResponse?.body()?.refreshToken
            if (accessT != null && refreshT != null) {
                dataStore.saveTokens(accessT, refreshT)
            }
            authResponse?.body()?.user?.asEntity()?.let {
                userDao.insertUser(it)
            }
            // Reached even when the backend body had no tokens or user.
            onSuccess()
        } catch (e: HttpException) {
            Log.e("AuthRep", "google auth failed: $e")
            onError(e.toString())
        } catch (e: Exception) {
            Log.e("AuthRep", "google auth failed: $e")
            onError(e.toString())
        }
    }

    /**
     * Returns normally on success and throws a Throwable carrying a user-facing message on
     * failure. The server-error Throwables from handleServerError are not Exceptions, so the catch
     * below lets them through with their server text. Any Exception is replaced by a generic
     * localized message.
     */
    suspend fun login(
        email: String? = null,
        phone: String? = null,
        password: String
    ) {
        try {
            Log.d("AuthRep", "login...")
            // A null email or phone is sent as an empty string, so a single request shape covers
            // both login styles.
            val request = service.login(
                LoginRequest(
                    email = email ?: "",
                    phone = phone ?: "",
                    password = password,
                )
            )

            if (request.isSuccessful) {
                handleSuccessfulLogin(request.body())
            } else {
                handleServerError(request)
            }
        } catch (e: NoConnectivityException) {
            // A connectivity failure gets its own localized message instead of the generic login
            // error.
            throw Throwable(stringResourceProvider.getString(R.string.no_internet_connection))
        } catch (e: Exception) {
            throw Throwable(stringResourceProvider.getString(R.string.login_failed_error))
        }
    }

    /**
     * Mirrors the token and user persistence of the other sign-in paths. Nothing is saved when
     * body is null.
     */
    private suspend fun handleSuccessfulLogin(body: LoginResponse?) {
        Log.d("AuthRep", "login request isSuccessful")
        val accessToken = body?.accessToken
        val refreshToken = body?.refreshToken
        if (accessToken != null && refreshToken != null) {
            dataStore.saveTokens(accessToken, refreshToken)
        }
        body?.user?.let {
            userDao.insertUser(it.asEntity())
        }
    }


    /**
     * Never returns normally. It gathers every string from every array-valued key of the error
     * body in the order keys() yields them. For example, {"email":["a"],"password":["b","c"]}
     * becomes "a\nb\nc". Keys with non-array values are skipped by optJSONArray.
     */
    private fun handleServerError(request: Response<LoginResponse>) {
        request.errorBody()?.string()?.let { jsonString ->
            val jObjError = JSONObject(jsonString)
            val messages = mutableListOf<String>()

            jObjError.keys().forEach { key ->
                val jsonArray = jObjError.optJSONArray(key)
                jsonArray?.let {
                    for (i in 0 until it.length()) {
                        messages.add(it.getString(i))
                    }
                }
            }

            val combinedMessage = if (messages.isNotEmpty()) {
                messages.joinToString("\n").also {
                    Log.d("AuthRep", "Server error: $it")
                }
            } else {
                // An error body with no array messages, or no error body at all, falls back to the
                // generic login message. Malformed JSON throws a JSONException, which login's
                // catch also turns into that message.
                throw Throwable(stringResourceProvider.getString(R.string.login_failed_error))
            }
            throw Throwable(combinedMessage)
        } ?: throw Throwable(stringResourceProvider.getString(R.string.login_failed_error))
    }


    /**
     * Returns true for any 2xx response, whatever status the body carries. Only server validation
     * errors reach onCodeRecived, using the first "phone_number" entry. Network and other exceptions
     * just return false.
     */
    suspend fun createCode(numberPhone: String?, onCodeRecived: (String?) -> Unit): Boolean {
        return try {
            val response = service.getVerificationCode(
                SendPhoneRequest(
                    phone = numberPhone
                )
            )

            if (response.isSuccessful) {
                // The body's status is only logged; any 2xx counts as success.
                val status = response.body()?.status
                Log.d(TAG, "create code status: $status")
                true
            } else {
                Log.e(TAG, "registration by phone failed")
                val error = response.errorBody()?.string()
                val jObjError = error?.let { JSONObject(it) }
                try {
                    // A missing "phone_number" key reports the JSONException message. A null error
                    // body reports "null".
                    val msg = jObjError?.getJSONArray("phone_number")?.get(0)
                    onCodeRecived(msg.toString())
                    false
                } catch (e: JSONException) {
                    onCodeRecived(e.message)
                    false
                }
            }

        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            false
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            false
        }
    }

    /**
     * Returns the server's phoneId on a 2xx response, which may itself be null if the body lacks
     * it. Every failure returns null. onError is called only for a non-2xx response whose body
     * parses as JSON.
     */
    suspend fun confirmationPhone(
        numberPhone: String?,
        code: String?,
        onError: (String?) -> Unit
    ): Int? {
        return try {
            val response = service.verificationPhoneAndCode(
                PhoneAndCodeRequest(
                    phone = numberPhone ?: "",
                    code = code ?: ""
                )
            )
            if (response.isSuccessful) {
                val phoneId = response.body()?.phoneId
                val status = response.body()?.status
                val detail = response.body()?.detail
                Log.d(TAG, "confirmationPhone -> phoneId=$phoneId,status=$status" +
                        "detail=$detail")
                phoneId
            } else {
                Log.e(TAG, "confirmation phone failed")
                val error = response.errorBody()?.string()
                // Parsed outside the inner try, so a malformed body lands in the outer catch. That
                // returns null without calling onError.
                val jObjError = error?.let { JSONObject(it) }
                try {
                    val msg = jObjError?.getString("detail")
                    Log.e(TAG, "msg=$msg")
                    onError(msg.toString())
                    null
                } catch (e: JSONException) {
                    Log.e(TAG, "JSONException $e")
                    // Used when the error JSON has no string "detail".
                    onError("Unknown error")
                    null
                }
            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            null
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            null
        }
    }

    /**
     * Fields are sent as given, nulls included. Compare registrationByPhone, which replaces a null
     * surname and email with empty strings.
     */
    suspend fun registrationByEmail(
        name: String?,
        surname: String?,
        email: String?,
        phone: String?,
        password: String?,
        onError: (String?) -> Unit
    ): Boolean {
        return try {
            val response = service.registrationByEmail(
                EmailRegistrationRequest(
                    first_name = name,
                    last_name = surname,
                    phone = phone,
                    email = email,
                    password = password,
                )
            )
            registration(registrationBy = "email", response = response) { onError(it) }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            false
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            false
        }
    }

    /**
     * phoneId is expected to be the value returned by confirmationPhone.
     */
    suspend fun registrationByPhone(
        name: String?,
        surname: String?,
        email: String?,
        phoneId: Int,
        password: String?,
        onError: (String?) -> Unit
    ): Boolean {
        return try {

            val response = service.registrationByPhone(
                PhoneRegistrationRequest(
                    first_name = name,
                    last_name = surname ?: "",
                    email = email ?: "",
                    password = password,
                    phoneId = phoneId
                )
            )

            registration(registrationBy = "phone", response = response) { onError(it) }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            false
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            false
        }
    }

    /**
     * Shared result handling for both registration methods. A 2xx response returns true even if
     * the body carries no tokens or user.
     */
    suspend fun registration(
        registrationBy: String,
        response: Response<RegistrationResponse>,
        onError: (String?) -> Unit
    ): Boolean {
        return if (response.isSuccessful) {
            val accessToken = response.body()?.accessToken
            val refreshToken = response.body()?.refreshToken
            if (accessToken != null && refreshToken != null) {
                dataStore.saveTokens(accessToken = accessToken, refreshToken = refreshToken)
            }
            response.body()?.user?.let {
                userDao.insertUser(it.asEntity())
            }
            true
        } else {
            Log.e(TAG, "registration by $registrationBy failed")
            val error = response.errorBody()?.string()
            // Malformed JSON throws here. The calling method then catches it and returns false
            // without any onError call.
            val jObjError = error?.let { JSONObject(it) }
            val errorKeys = listOf(
                "first_name",
                "last_name",
                "phone",
                "email",
                "password",
                "non_field_errors"
            )
            // Reports the first of these fields found in the error body; each missing one reports its JSON error
            for (key in errorKeys) {
                try {
                    // With a null error body, jObjError is null and msg is null. The first key
                    // then reports "null" and returns. For a body of {"email":["taken"]}, onError
                    // first receives three JSONException messages for first_name, last_name and
                    // phone, then "taken".
                    val msg = jObjError?.getJSONArray(key)?.get(0)
                    onError(msg.toString())
                    return false
                } catch (e: JSONException) {
                    onError(e.message)
                }
            }

            // Reached only when none of the six keys exist. By then onError has been called once
            // per key.
            false
        }
    }

    /**
     * Reports the server's "detail" through onComplete on a 2xx response and through onError
     * otherwise. optString gives an empty string when the error JSON has no "detail". Exceptions,
     * including malformed JSON, report their message.
     */
    suspend fun resetPasswordByPhone(
        phone: String?,
        onComplete: (String?) -> Unit,
        onError: (String?) -> Unit,
    ) {
        try {
            val response = service.resetPasswordByPhone(
                ResetPasswordByPhoneRequest(
                    phone = phone
                )
            )
            Log.e(TAG, response.toString())

            if (response.isSuccessful) {
                val resp = response.body()
                onComplete(resp?.detail)
            } else {
                val error = response.errorBody()?.string()?.let { JSONObject(it) }
                onError(error?.optString("detail"))
            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            onError(e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            onError(e.message)
        }
    }

    suspend fun resetPassword(
        email: String?,
        onComplete: (String?) -> Unit,
        onError: (String?) -> Unit,
    ) {
        try {
            val response = service.resetPassword(
                ResetPasswordRequest(
                    email = email
                )
            )
            Log.e(TAG, response.toString())

            // Read before the status check. It is only used on the success branch.
            val resp = response.body()

            if (response.isSuccessful) {
                onComplete(resp?.detail)
            } else {
                onError(response.errorBody()?.string()?.let { JSONObject(it) }?.optString("detail"))
            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            onError(e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            onError(e.message)
        }
    }

    /**
     * The server logout is best-effort: a failure is only logged. The local tables and the
     * DataStore are cleared afterwards either way, so signing out still works offline.
     */
    suspend fun logout() {
        try {
            service.logout()
        } catch (e: Exception) {
            Log.d(TAG, "logout Exception $e")
        }
        database.clearDatabaseTables()
        dataStore.clear()
    }

    companion object {
        /**
         * Class simple name used as the log tag by most calls here.
         */
        private val TAG = AuthRepository::class.simpleName
    }
}
