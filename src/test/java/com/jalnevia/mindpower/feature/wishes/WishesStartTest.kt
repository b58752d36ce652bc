/*
 * Runs the whole app through AppTestEnv and its Compose rule while signed in. It creates a wish
 * through the wizard's UI, then checks it with a separate Retrofit client against the same server.
 * Navigation reaches the wizard by tab index and click-area index, so reordering the tabs or the
 * gear's areas breaks it. Answers are typed only once a page's question text appears, and buttons
 * are pressed through their semantics action. Finally it taps the wish's unlabelled clickable and
 * waits for the server to clear isActive before opening the fulfilled tab.
 */
package com.jalnevia.mindpower.feature.wishes

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.core.network.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// Wishes from the app's start (W3): the Book tab's wish entry opens the create wizard; the new wish is on the server
// and in the list's current tab; its check marks it fulfilled, which moves it to the fulfilled tab.
@RunWith(AndroidJUnit4::class)
class WishesStartTest {

    /**
     * createEmptyComposeRule launches no activity; the app is started through env.startSignedIn
     * and this rule only finds and drives nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    private fun text(id: Int) = env.context.getString(id)

    /**
     * Built on each call from env's data store and server URL, outside the app's own objects. !!
     * fails the test if the response has no body.
     */
    private fun serverWishes() = runBlocking {
        val client = NetworkModule.provideOkHttpClient(env.dataStore, env.server.baseUrl, env.context)
        NetworkModule.provideWishesService(NetworkModule.provideRetrofit(client, env.server.baseUrl))
            .fetchWishes().body()!!.results.orEmpty()
    }

    /** Types [value] on the page that asks [question], then leaves it through [button]. */
    private fun typeAndGo(question: String, value: String, button: Int) {
        env.waitForText(question)
        // onNode needs exactly one match, so each wizard page must show a single editable text
        // field or this throws.
        compose.onNode(hasSetTextAction()).performTextInput(value)
        press(text(button))
    }

    /** Clicks through the node's click action: on the small test screen a button may lie below its bottom edge. */
    private fun press(label: String) = compose.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun wishCreatedThroughTheWizardIsListedThenMarkedFulfilled() {
        env.startSignedIn().use {
            // Counts nodes with Role.Tab in screen order; index 4 opens the Book tab.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
            // The gear animation's click areas, in order: activity, wish, book, test, wish board.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[1]
                .performClick()
            // Waiting for the wizard's first text and then the Sleep option ensures the categories
            // are shown before one is pressed.
            env.waitForText(text(R.string.wishes_c1_text))
            env.waitForText("Sleep")
            press("Sleep")
            // Sleep is the chosen category; Next then leads to the first question page.
            press(text(R.string.wishes_c_btn_next))
            // Each answer goes on the page whose question asks for it, in the order the wizard shows them.
            typeAndGo("as if it has already come true", "I have run a marathon", R.string.wishes_c_btn_next)
            typeAndGo("What do you wish for?", "Run a marathon", R.string.wishes_c_btn_next)
            typeAndGo("details of your wish", "Train three times a week", R.string.wishes_c_btn_save)
            // After Save, Ready and then Add finish the wizard and return to the list with the
            // current tab shown.
            press(text(R.string.wishes_c_btn_ready))
            press(text(R.string.wishes_c_btn_add))

            env.waitForText(text(R.string.wishes_tab_current))
            env.waitForText("Run a marathon")
            // single fails if the server holds none or several wishes with this text, so the
            // wizard created it exactly once.
            val created = serverWishes().single { it.wishItself == "Run a marathon" }
            assertEquals("I have run a marathon", created.asIfAlreadyHave)
            assertEquals("Train three times a week", created.details)
            // A new wish is active, which is what places it in the current tab.
            assertEquals(true, created.isActive)

            // The fulfil check carries no text, so it is matched as the clickable node with empty
            // Text under a node holding the wish's text.
            val noText = SemanticsMatcher("has no text") { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
            compose.onNode(hasClickAction() and noText and hasAnyAncestor(hasText("Run a marathon"))).performClick()
            // Only after the server reports the wish no longer active is the fulfilled tab opened
            // and searched for it.
            env.waitFor("the wish fulfilled on the server") { serverWishes().single { it.id == created.id }.isActive == false }
            press(text(R.string.wishes_tab_performed))
            env.waitForText("Run a marathon")
        }
    }
}
