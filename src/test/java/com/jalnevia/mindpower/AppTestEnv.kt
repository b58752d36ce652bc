/*
 * Test harness that boots the whole app under Robolectric. Construction starts the stub server on
 * a free port, publishes its URL through API_URL_PROPERTY, binds the real MediaService for
 * bindService and installs a test WorkManager. Tests then call signIn or startSignedIn, launch
 * MainActivity scenarios that are recorded for cleanup, and use waitFor or waitForText, which pump
 * the main looper while polling the Compose tree. close must run after each test and tears things
 * down in an order that keeps calls from outliving the server. signInDemoUser holds the sign-in
 * steps for tests that skip this harness.
 */
package com.jalnevia.mindpower

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.API_URL_PROPERTY
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.media.core.MediaService
import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app from its start, for the job tests: App (the committed Hilt graph) and MainActivity under Robolectric, against
 * the in-process stand-in server (the API setting points at it). WorkManager is the test one over the App's own worker
 * factory; [releaseWork] lets the enqueued workers run.
 */
class AppTestEnv(val compose: ComposeTestRule) {
    /**
     * Port 0 lets the system pick a free port. The property points the app's API setting at this
     * server, and close clears it again.
     */
    val server = stubserver.start(0).also { System.setProperty(API_URL_PROPERTY, it.baseUrl) }
    val context = ApplicationProvider.getApplicationContext<App>()
    val dataStore = DataStoreManager(context)
    /**
     * create() runs the service's onCreate. close destroys it.
     */
    internal val media = Robolectric.buildService(MediaService::class.java).create()

    init {
        // Robolectric binds no service by itself: MediaServiceConnection's browser gets the real MediaService's binder,
        // and the connection the app keeps per process starts afresh for each test's service.
        resetMediaConnection()
        // Any bind to MediaService receives the binder that the created service returns for the
        // media-browser action.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, MediaService::class.java), media.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // The App's worker factory gives workers the app's dependencies. Work with constraints
        // stays enqueued until releaseWork meets them.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(context.workerFactory).build()
        )
    }

    /** Signs the seed's demo user in through AuthRepository (tokens in the app's DataStore) and stores [pin]. */
    fun signIn(pin: String = "1234") = runBlocking {
        // A throwaway in-memory database takes the user row. Only what signIn stores in dataStore,
        // the tokens and the PIN, outlives this call.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        signInDemoUser(context, dataStore, db, server.baseUrl)
        db.close()
        // The default PIN "1234" is the one startSignedIn types on the lock screen.
        dataStore.savePinCode(pin)
    }

    /**
     * Every launched scenario is kept here so close can end it.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    fun launch(intent: Intent = Intent(context, MainActivity::class.java)): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(intent).also { scenarios += it }

    /** Signs in, starts MainActivity, types the PIN on the lock screen and waits for the home feed's first category. */
    fun startSignedIn(intent: Intent = Intent(context, MainActivity::class.java)): ActivityScenario<MainActivity> {
        signIn()
        return launch(intent).also {
            // The lock screen prompt appears first. The keypad digits are then clicked one by one,
            // matching signIn's default PIN.
            waitForText(context.getString(com.jalnevia.mindpower.feature.lock.R.string.pin_code_enter))
            "1234".forEach { compose.onNodeWithText(it.toString()).performClick() }
            // The method returns right after releasing work and does not wait for content. Callers
            // wait for the home text themselves.
            releaseWork()
        }
    }

    /** Meets the constraints of every enqueued work request, so the sync and download workers run. */
    fun releaseWork() {
        // The !! fails fast if the init block did not install the test WorkManager.
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Only work that is ENQUEUED at this moment is released. Work enqueued later needs another
        // call.
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { driver.setAllConstraintsMet(it.id) }
    }

    /** Waits for [text] on the screen; on a timeout the failure shows what the screen holds. */
    fun waitForText(text: String, timeoutMillis: Long = 30_000) =
        waitFor("'$text' not shown", timeoutMillis) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits until [done] holds, running what the app posts to the main looper meanwhile (as its main thread would);
     * on a timeout the failure names [what] and shows what the screen holds.
     */
    fun waitFor(what: String, timeoutMillis: Long = 30_000, done: () -> Boolean) = try {
        // Each poll first idles the main looper so that posted work runs before done() is checked.
        // Polling stops after timeoutMillis, 30 s by default.
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); done() }
    } catch (e: ComposeTimeoutException) {
        // The timeout becomes an AssertionError carrying the unmerged semantics tree as text, with
        // the timeout kept as its cause.
        throw AssertionError("$what; the screen:\n" + compose.onRoot(useUnmergedTree = true).printToString(), e)
    }

    /**
     * Sets the private static field named instance to null by reflection (the receiver is null for
     * a static field). If that field is renamed, getDeclaredField throws.
     */
    private fun resetMediaConnection() =
        MediaServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** Ends the test's app: its players released (a playing one would keep the next test's main looper busy). */
    fun close() {
        // The activities go first: their view models' calls end before the server does.
        scenarios.forEach { runCatching { it.close() } }
        // The service is destroyed after the activities, which ends its players. The connection is
        // then cleared so the next test starts afresh.
        media.destroy()
        resetMediaConnection()
        // Clearing the DataStore removes the tokens and PIN, so the next test starts signed out.
        runBlocking { dataStore.clear() }
        // The server stops only after the activities and media service are down.
        server.stop()
        System.clearProperty(API_URL_PROPERTY)
    }
}

/**
 * Signs the stand-in server's demo user in through the app's own AuthRepository and Retrofit (tokens go to [dataStore],
 * the user row to [db]); returns the Retrofit, whose services then call as that user.
 */
suspend fun signInDemoUser(context: Context, dataStore: DataStoreManager, db: AppDatabase, baseUrl: String): Retrofit {
    // These are the same client and Retrofit the app builds, pointed at baseUrl. The client gets
    // dataStore, so tokens saved by login are the ones it sends.
    val client = NetworkModule.provideOkHttpClient(dataStore, baseUrl, context)
    val retrofit = NetworkModule.provideRetrofit(client, baseUrl)
    // login throws when the server refuses, as AuthRepositoryTest checks, so a failed sign-in
    // fails the calling test.
    AuthRepository(
        ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
        NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
    ).login(email = "demo@mindpower.example", password = "demo-pass-1")
    return retrofit
}
