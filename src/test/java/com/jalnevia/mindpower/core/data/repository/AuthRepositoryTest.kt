/*
 * Tests the sign-in and token-refresh paths of AuthRepository and TokenRepository over real HTTP
 * to a local server started through stubserver. The client, Retrofit and services come from
 * NetworkModule, so the token handling under test is the app's own code. The client and the
 * repositories share one dataStore, and the tests watch the tokens change there. JUnit makes a new
 * instance for each test, so every test gets its own server, DataStoreManager and in-memory
 * database. tearDown clears all three after the test.
 */
package com.jalnevia.mindpower.core.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.room.Room
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.network.service.UserService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Sign-in (AuthRepository) and the token refresh against the in-process stand-in server, through the
// client and Retrofit that NetworkModule builds and an in-memory database. A plain Application: the
// Hilt graph is not needed.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    /**
     * Port 0 lets the system pick a free port, and every URL below is built from server.baseUrl.
     */
    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private lateinit var auth: AuthRepository
    private lateinit var userService: UserService
    private lateinit var tokens: TokenRepository

    @Before
    fun setUp() {
        // The client is given the same dataStore as the repositories, so tokens that login saves
        // are the ones that a plain userService call depends on.
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        auth = AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        )
        userService = NetworkModule.provideUserService(retrofit)
        tokens = TokenRepository(NetworkModule.provideTokenService(retrofit), dataStore)
    }

    @After
    fun tearDown() {
        // clear is a suspending call, hence runBlocking; without it tokens saved in one test could
        // reach the next test.
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /**
     * Used as a precondition: a failed login throws here, and both the stored refresh token and
     * the saved user row are checked.
     */
    private fun signIn() = runBlocking {
        auth.login(email = "demo@mindpower.example", password = "demo-pass-1")
        assertNotNull(dataStore.getRefreshToken())
        assertEquals("demo@mindpower.example", db.userDao().getFlowUser().first()?.email)
    }

    /**
     * A bare OkHttpClient carries no token and none of the app's handling; OkHttp needs a body for
     * POST, so an empty one is sent.
     */
    private fun expireAccessTokens() {
        val request = Request.Builder().url(server.baseUrl + "_stub/expire-access-tokens/")
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn()
        val oldAccess = dataStore.getAccessToken()
        val oldRefresh = dataStore.getRefreshToken()
        expireAccessTokens()

        // The stored access token is now refused, so this call gets a 401 first and must refresh
        // and retry to succeed.
        val response = userService.fetchUser()

        assertTrue(response.isSuccessful)
        assertEquals("demo@mindpower.example", response.body()?.email)
        assertNotNull(dataStore.getAccessToken())
        assertNotEquals(oldAccess, dataStore.getAccessToken())
        // The refresh token must change as well, so the refresh rotates both tokens.
        assertNotEquals(oldRefresh, dataStore.getRefreshToken())
    }

    @Test
    fun refusedLoginReachesTheCallerWithTheServerMessage() = runBlocking {
        // runCatching captures the thrown error, whose message must be the server's refusal text
        // unchanged.
        val error = runCatching { auth.login(email = "demo@mindpower.example", password = "wrong-pass") }
            .exceptionOrNull()

        assertEquals("Unable to log in with provided credentials.", error?.message)
        assertNull(dataStore.getAccessToken())
    }

    @Test
    fun secondUnauthorizedReplyLogsOut() = runBlocking {
        signIn()
        // The server does not know this refresh token, so the refresh after the first 401 fails.
        dataStore.saveRefreshToken("ref_unknown")
        expireAccessTokens()

        val response = userService.fetchUser()

        // The second 401 comes back as a response rather than an exception, and both tokens are
        // gone.
        assertEquals(401, response.code())
        assertNull(dataStore.getAccessToken())
        assertNull(dataStore.getRefreshToken())
    }

    @Test
    fun refusedTokenRefreshReportsFailure() = runBlocking {
        // No sign-in is needed, because the refresh reads only the stored refresh token; refusal
        // yields false, not an exception.
        dataStore.saveRefreshToken("ref_unknown")

        assertFalse(tokens.refreshTokens())
    }
}
