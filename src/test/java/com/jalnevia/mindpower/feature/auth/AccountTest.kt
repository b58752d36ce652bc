/*
 * Drives the account view models straight against AuthRepository, with no screens shown. The
 * repository talks to a local HTTP server through the app's NetworkModule and writes to an
 * in-memory Room database and the real DataStore. View models do their work asynchronously, so
 * every check first waits in waitUntil, which idles the main looper until a state is reached. The
 * tests cover login by email or phone, refused logins, password reset, two-step phone
 * registration, form rules and logout. tearDown clears the DataStore, which outlives each test,
 * then closes the database and stops the server.
 */
package com.jalnevia.mindpower.feature.auth

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthUiState
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegState
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationScreenState
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The account jobs through their view models, against the in-process stand-in server, an in-memory
// database and the real DataStore. A plain Application: the Hilt graph is not needed.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AccountTest {

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Built in setUp, after WorkManager has been set up for tests.
     */
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        // WorkHelper is given to AuthViewModel, so a test WorkManager must exist before any view
        // model is made.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        auth = AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        )
    }

    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper each time so work posted
     * there runs, and sleeping 10 ms so background calls can finish; it throws "timed out" past
     * the deadline.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Starts a login and waits only until the state leaves INIT, so callers see either SUCCESS or
     * FAILURE.
     */
    private fun logIn(login: String, password: String) = AuthViewModel(auth, WorkHelper(context)).apply {
        login(login, password)
        waitUntil { state.value != AuthUiState.INIT }
    }

    @Test
    fun loginStoresTokensAndTheOneUserRow() = runBlocking {
        val vm = logIn("demo@mindpower.example", "demo-pass-1")

        assertEquals(AuthUiState.SUCCESS, vm.state.value)
        assertNotNull(dataStore.getAccessToken())
        assertEquals("demo@mindpower.example", db.userDao().getUser()?.email)
        // The user row is checked both by a direct read and through the first value of its Flow.
        assertEquals("demo@mindpower.example", db.userDao().getFlowUser().first()?.email)
    }

    @Test
    fun loginByAPhoneNumberWrittenWithSpacesAndDashes() = runBlocking {
        // The phone number is typed with spaces and a dash and must still find the same account.
        assertEquals(AuthUiState.SUCCESS, logIn("+1 555 000-0001", "demo-pass-1").state.value)
        assertEquals("demo@mindpower.example", db.userDao().getUser()?.email)
    }

    @Test
    fun refusedLoginsShowTheServerMessage() = runBlocking {
        val wrong = logIn("demo@mindpower.example", "wrong-pass")
        assertEquals(AuthUiState.FAILURE, wrong.state.value)
        // error holds the server's own message text for a refused login.
        assertEquals("Unable to log in with provided credentials.", wrong.error)

        // No check on this side: empty fields go to the server, which names the blank field.
        val empty = logIn("", "")
        assertEquals(AuthUiState.FAILURE, empty.state.value)
        assertEquals("This field may not be blank.", empty.error)
        // Neither refused login may leave an access token behind.
        assertNull(dataStore.getAccessToken())
    }

    @Test
    fun passwordResetByEmailPhoneOrNeither() {
        val vm = AuthViewModel(auth, WorkHelper(context))
        vm.changeResetData("demo@mindpower.example")
        vm.reset()
        // The email reset completes with the success message resource.
        waitUntil { vm.resetState.value.isCompleted }
        assertEquals(R.string.auth_reset_success, vm.resetState.value.successMessage)

        vm.changeResetData("+15550009999")
        vm.reset()
        waitUntil { vm.resetState.value.isCompleted }
        // A phone number completes with the phone failure message, not success.
        assertEquals(R.string.auth_reset_phone_failure, vm.resetState.value.errorMessage)

        vm.changeResetData("not an address")
        vm.reset()
        // Input that is neither an email nor a phone never completes; it sets inputError, so the
        // wait is on that field.
        waitUntil { vm.resetState.value.inputError != null }
        assertEquals(R.string.auth_reset_field_invalid, vm.resetState.value.inputError)
    }

    @Test
    fun registrationByPhoneSendsAndConfirmsTheCodeThenRegisters() = runBlocking {
        val phone = "+15550001234"
        val first = FirstRegistrationViewModel(auth, StringResourceProviderImpl(context))
        first.emailOrPhoneChange(phone)
        first.actionClick()
        // snackBarState rises above zero once the code has been sent; snackBarError false means
        // the send went through.
        waitUntil { first.uiState.value.snackBarState > 0 }
        assertEquals(false, first.uiState.value.snackBarError)

        // The server keeps the code it sent for each phone, and the test reads it back to confirm.
        first.codeChange(server.phoneCode(phone)!!)
        first.actionClick()
        // NEXT_PHONE means the code was accepted and first.phoneId is ready for the second step.
        waitUntil { first.uiState.value.state == FirstRegState.NEXT_PHONE }

        val second = SecondRegistrationViewModel(auth)
        // The number is exactly 12 characters, so takeLast(12) passes it through whole; no email
        // is given.
        second.init(null, phone.takeLast(12), first.phoneId)
        second.nameChange("Ann")
        second.surnameChange("Lee")
        second.emailChange("ann@mail.example")
        second.firstPasswordChange("secret-pass-1")
        second.secondPasswordChange("secret-pass-1")
        second.registration()
        waitUntil { second.uiState.value.state == SecondRegistrationScreenState.SUCCESS }
        // The saved user row carries the registered phone.
        assertEquals(phone, db.userDao().getUser()?.phone)
    }

    @Test
    fun registrationFormRulesNameEachFaultAndSendNothing() {
        val vm = SecondRegistrationViewModel(auth)
        vm.init("ann@mail.example", null, null)
        vm.nameChange("A")
        vm.surnameChange("Lee-2")
        vm.firstPasswordChange("12345678")
        vm.secondPasswordChange("abc")
        vm.registration()

        val state = vm.uiState.value
        // The state stays INIT because registration() stops at the field errors and sends no
        // request.
        assertEquals(SecondRegistrationScreenState.INIT, state.state)
        assertEquals(R.string.reg_incorrect_name, state.nameError)
        assertEquals(R.string.reg_incorrect_surname, state.surnameError)
        assertNull(state.emailError)
        assertEquals(R.string.reg_incorrect_passwords, state.firstPasswordError)
        // Two passwords that differ flag both fields with the same message.
        assertEquals(R.string.reg_incorrect_passwords, state.secondPasswordError)
    }

    @Test
    fun logoutEndsTheSessionAndClearsRoomAndDataStore() = runBlocking {
        logIn("demo@mindpower.example", "demo-pass-1")
        // The token is read before logout so the server can later be asked whether it still
        // accepts it.
        val access = dataStore.getAccessToken()

        val vm = LogOutViewModel(auth)
        vm.googleLogOutSuccess()
        // state turns true once logout has finished.
        waitUntil { vm.state.value }

        assertNull(db.userDao().getUser())
        assertNull(dataStore.getAccessToken())
        assertNull(dataStore.getRefreshToken())
        val request = Request.Builder().url(server.baseUrl + "v1/auth/user/")
            .header("Authorization", "Bearer $access").build()
        // A plain OkHttpClient sends the old token as written, and the server's 401 shows the
        // session ended there as well as on the device.
        OkHttpClient().newCall(request).execute().use { assertEquals(401, it.code) }
    }
}
