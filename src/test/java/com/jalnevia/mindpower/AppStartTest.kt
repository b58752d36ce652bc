/*
 * Robolectric tests of MainActivity's start-up paths, each run through AppTestEnv against its stub
 * server: a fresh launch, a signed-in launch that passes the PIN lock and walks the bottom-bar
 * tabs, and a launch carrying a nav extra. The empty compose rule launches no activity itself, so
 * ActivityScenario starts MainActivity while the rule still finds its content. tearDown ends the
 * scenarios, media service, stored data and server.
 */
package com.jalnevia.mindpower

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// The start (S1, S2, S3): a new install opens onboarding; a signed-in user unlocks with the PIN, the sync fills the
// home feed and the bottom bar's tabs show the server's content; a "nav" extra opens its route.
@RunWith(AndroidJUnit4::class)
class AppStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The environment is built per test instance, so each test gets its own server, media service
     * and WorkManager.
     */
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    @Test
    fun newInstallOpensOnboarding() {
        env.launch().use {
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.onboard.R.string.onboard_1_text))
            // The printed semantics tree shows the screen in the test output even when the test
            // passes.
            println("First screen:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        }
    }

    @Test
    fun signedInUserUnlocksWithPinThenHomeAndTabsShowServerContent() {
        env.startSignedIn().use {
            env.waitForText("Health & Energy")
            println("Home:\n" + compose.onRoot(useUnmergedTree = true).printToString())
            // Tabs are matched by their Tab role and indexed in semantics order. Index 0 is not
            // clicked.
            val tabs = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            // Moods, Meditations, Keys, Book: each tab's screen with the server's content
            for ((tab, shown) in listOf(1 to "How do you feel today?", 2 to "Inner Strength", 3 to "Keys")) {
                // Each click is followed by a wait for text that only that tab's screen shows, so
                // a tab that fails to load times out here.
                tabs[tab].performClick()
                env.waitForText(shown)
                println("Tab $tab:\n" + compose.onRoot(useUnmergedTree = true).printToString())
            }
            // The Book tab's board is a picture with click zones (BookStartTest goes on from there)
            tabs[4].performClick()
            // There is no text to wait for, so the selected state shows that the click took
            // effect.
            tabs[4].assertIsSelected()
        }
    }

    @Test
    fun navExtraOpensItsRoute() {
        // The user is signed in before launch, so the intent with the nav extra is the activity's
        // only starting intent.
        env.signIn()
        env.launch(Intent(env.context, MainActivity::class.java).putExtra("nav", "profile_route")).use {
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.profile.R.string.profile_header))
        }
    }
}
