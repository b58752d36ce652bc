package com.jalnevia.mindpower.feature.key

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.LessonDetailsNavigation
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination
import com.jalnevia.mindpower.feature.key.ui.screens.details.LessonDetails
import com.jalnevia.mindpower.feature.key.ui.screens.details.ModuleState
import com.jalnevia.mindpower.feature.key.ui.screens.questionnaire.GenericKeysQuestionnaireScreen
import com.jalnevia.mindpower.feature.key.ui.views.program.ModuleCard
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A key's program from the stand-in server: a lesson the server marks locked opens the key's
// questionnaire, whose button opens the payment page the key names; a free lesson opens the lesson.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LockedLessonTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun lockedLessonOpensTheQuestionnaireAndFreeLessonTheLesson() {
        val client = NetworkModule.provideOkHttpClient(DataStoreManager(context), server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        val keys = KeyRepository(
            NetworkModule.provideKeyService(retrofit), db.keyDao(), db.keyDetailsDao(), db.trailerDao(),
            db.moduleDao(), db.lessonDao(), db.lessonAudioDao(), db.pdfDao(), db.termDao()
        )
        // Seed key 1: module "Foundations" holds the free lesson 201 and lesson 202, locked for a
        // user without a subscription.
        val key = runBlocking {
            assertTrue(keys.fetchKey(1))
            keys.getKeyStream(1).first()
        }
        val module = key.modules!!.first { it.name == "Foundations" }
        val opened = mutableListOf<String>()
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                NavHost(nav, startDestination = "program") {
                    composable("program") {
                        ModuleCard(
                            module = module,
                            moduleState = remember { ModuleState(module) },
                            // As KeyDetailsScreen builds it from LessonCard's (id, locked, isFree).
                            onLessonClick = { id, locked, _ ->
                                LessonDetailsNavigation(nav)(
                                    LessonDetails(id, locked, key.paymentPageUrl ?: "", key.keyItem.keyName)
                                )
                            },
                            isSuperuser = false
                        )
                    }
                    composable(KeyDestination.KEY_QUESTIONNAIRE) { entry ->
                        GenericKeysQuestionnaireScreen(
                            isGenericType = true,
                            questionnaireUrl = entry.arguments?.getString(KeyDestination.QUESTIONNAIRE_URL) ?: "",
                            navBack = { nav.popBackStack() }
                        )
                    }
                    composable(KeyDestination.KEY_LESSON) { entry ->
                        Text("lesson ${entry.arguments?.getString("lessonId")}")
                    }
                }
            }
        }

        compose.onNodeWithText("Foundations").performClick()
        compose.onNodeWithText("Your intention").performClick()
        compose.waitForIdle()
        assertEquals(KeyDestination.KEY_QUESTIONNAIRE, nav.currentDestination?.route)
        assertEquals("Key to Happy Relationships", nav.currentBackStackEntry?.arguments?.getString("keyName"))

        compose.onNodeWithText(context.getString(R.string.questionnaire)).performScrollTo().performClick()
        assertEquals(listOf("https://questionnaire.example/api/relationships"), opened)

        compose.runOnUiThread { nav.popBackStack() }
        compose.onNodeWithText("Introduction").performClick()
        compose.onNodeWithText("lesson 201").assertExists()
    }
}
