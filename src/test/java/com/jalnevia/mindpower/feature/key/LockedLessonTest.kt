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
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.LessonDetailsNavigation
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Module
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination
import com.jalnevia.mindpower.feature.key.ui.screens.details.LessonDetails
import com.jalnevia.mindpower.feature.key.ui.screens.details.ModuleState
import com.jalnevia.mindpower.feature.key.ui.screens.questionnaire.GenericKeysQuestionnaireScreen
import com.jalnevia.mindpower.feature.key.ui.views.program.ModuleCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A key's program: a locked lesson opens the key's questionnaire, whose button opens the payment
// page the key names; a free lesson opens the lesson.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LockedLessonTest {

    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun lockedLessonOpensTheQuestionnaireAndFreeLessonTheLesson() {
        // Shaped like seed key 1's first module: the free lesson 201 and lesson 202, locked for a
        // user without a subscription. (KeyRepository.fetchKey(1) against the stand-in currently
        // stores no modules: its upsert fails.)
        val key = KeyDetails.mock().let {
            it.copy(
                keyItem = it.keyItem.copy(keyName = "Key to Happy Relationships"),
                paymentPageUrl = "https://questionnaire.example/api/relationships"
            )
        }
        val module = Module.mock().copy(
            name = "Foundations",
            moduleItems = listOf(
                Lesson.mock().copy(id = 201, name = "Introduction", isFree = true, locked = false),
                Lesson.mock().copy(id = 202, name = "Your intention", isFree = false, locked = true)
            )
        )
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

        // Back on the program the module card is composed anew, collapsed.
        compose.runOnUiThread { nav.popBackStack() }
        compose.onNodeWithText("Foundations").performClick()
        compose.onNodeWithText("Introduction").performClick()
        compose.onNodeWithText("lesson 201").assertExists()
    }
}
