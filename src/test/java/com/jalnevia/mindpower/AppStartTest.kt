package com.jalnevia.mindpower

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// The app from its start: App (the committed Hilt graph) and MainActivity under Robolectric, against the
// in-process stand-in server. WorkManager is the test one, over the App's own worker factory.
@RunWith(AndroidJUnit4::class)
class AppStartTest {

    private val server = stubserver.start(0).also { System.setProperty(API_URL_PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<App>()
    private val dataStore = DataStoreManager(context)

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(context.workerFactory).build()
        )
    }

    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        server.stop()
        System.clearProperty(API_URL_PROPERTY)
    }

    private fun signIn(pin: String) = runBlocking {
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
        db.close()
        dataStore.savePinCode(pin)
    }

    /** Lets the sync workers that the start enqueued run (their network constraint is the test driver's). */
    private fun releaseWork() {
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { driver.setAllConstraintsMet(it.id) }
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun newInstallOpensOnboarding() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(com.jalnevia.mindpower.feature.onboard.R.string.onboard_1_text))
        }
    }

    @Test
    fun signedInUserUnlocksWithPinThenHomeAndTabsShowServerContent() {
        signIn("1234")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(com.jalnevia.mindpower.feature.lock.R.string.pin_code_enter))
            "1234".forEach { compose.onNodeWithText(it.toString()).performClick() }
            releaseWork()
            waitForText("Sleep")
            val tabs = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            tabs[1].performClick()
            waitForText("Calm")
        }
    }

    @Test
    fun navExtraOpensItsRoute() {
        signIn("1234")
        val intent = Intent(context, MainActivity::class.java).putExtra("nav", "profile_route")
        ActivityScenario.launch<MainActivity>(intent).use {
            waitForText(context.getString(com.jalnevia.mindpower.feature.profile.R.string.profile_header))
        }
    }
}
