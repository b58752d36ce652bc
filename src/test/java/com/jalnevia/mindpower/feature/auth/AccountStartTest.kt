/*
 * Drives the app's screens through Compose tests from a fresh launch: onboarding into sign-in,
 * login, registration, password reset and Google sign-in. AppTestEnv launches the activity and
 * waits for text, and each step waits for its screen's text before it clicks or types, so the
 * order of steps follows the app's navigation. Google sign-in is answered from the test by setting
 * GoogleSignIn.account and delivering the chooser's result to the activity by hand.
 */
package com.jalnevia.mindpower.feature.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalnevia.mindpower.AppTestEnv
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The account jobs from the start: a new install goes through the seven onboarding pages to sign-in (A1), logs in with
// the seed account (A2), creates and confirms a PIN, declines the fingerprint and lands on the theme choice (A7);
// registration with an email (A3), Google sign-in on the sign-in stand-in (A4) and a password reset (A5) from the
// sign-in screen.
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the onboarding pages' buttons sit below Robolectric's default one
class AccountStartTest {

    /**
     * An empty rule is used because AppTestEnv launches the activity itself; the rule only gives
     * access to the Compose tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    /**
     * Waits for the text, then clicks the first clickable node with it, because the same text can
     * sit on more than one node.
     */
    private fun click(text: String) {
        env.waitForText(text)
        compose.onAllNodes(hasText(text) and hasClickAction(), useUnmergedTree = false).onFirst().performClick()
    }

    /**
     * Enters a PIN by clicking one key per digit, so "2580" clicks 2, 5, 8 and 0 in turn.
     */
    private fun pin(digits: String) = digits.forEach { click(it.toString()) }

    @Test
    fun onboardingThenLoginThenPinCreation() {
        // use() closes the launched activity when the test ends, even if an assert fails.
        env.launch().use {
            // The seven pages (each shown by its title), each left by its one button.
            for ((title, button) in listOf(
                "Your daily practice" to "Start", "Choose your language" to "Next", "Join the community" to "Next",
                "What people say" to "Sign Up", "Everything for your inner balance" to "Start",
                "Turn on notifications" to "Skip", "Let’s begin" to "Sign in",
            )) {
                env.waitForText(title)
                click(button)
            }
            env.waitForText("Email or phone")
            // The first editable field on the sign-in screen is the login and the second is the
            // password.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo@mindpower.example")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo-pass-1")
            click("Sign in")
            env.waitForText("Create a PIN code")
            pin("2580")
            env.waitForText("Repeat the PIN code")
            pin("2580")
            click("Don’t allow")
            // Reaching the theme screen can take longer than the default wait, so this one waits
            // up to 20 seconds.
            env.waitForText("Themes", 20_000)
            // The PIN typed twice must be the one stored in the DataStore.
            assertEquals("2580", runBlocking { env.dataStore.getPinCode() })
        }
    }

    /**
     * Finds the one editable field whose text includes the label and types into it.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * Clicks through the seven onboarding pages without checking their titles and returns the
     * launched scenario at the sign-in screen.
     */
    private fun toSignIn() = env.launch().also {
        for (button in listOf("Start", "Next", "Next", "Sign Up", "Start", "Skip", "Sign in")) click(button)
        env.waitForText("Email or phone")
    }

    @Test
    fun registrationWithEmailThenPinCreation() {
        toSignIn()
        click("Register")
        type("Email or phone number", "new.user@mindpower.example")
        // Continue moves from the email step to the form with the name and password fields, which
        // the wait for "Repeat password" confirms.
        click("Continue")
        env.waitForText("Repeat password")
        type("Name", "Nina")
        type("Surname", "Novak")
        type("Password", "long-pass-42")
        type("Repeat password", "long-pass-42")
        click("Create account")
        env.waitForText("Create a PIN code", 20_000)
    }

    @Test
    fun passwordResetByEmail() {
        toSignIn()
        click("Forgot password?")
        env.waitForText("Reset password")
        // The sheet's field comes after the sign-in form's field of the same label.
        compose.onAllNodes(hasSetTextAction() and hasText("Email or phone")).onLast().performTextInput("demo@mindpower.example")
        click("Continue")
        env.waitForText("A reset link has been sent to your email.")
    }

    @Test
    fun googleSignInThenPinCreation() {
        // GoogleSignIn.account is static, so finally resets it to null and a later test starts
        // with no account.
        GoogleSignIn.account = GoogleSignInAccount("g-1", "g.user@mindpower.example", null, "auth-code-1")
        try {
            toSignIn().use { scenario ->
                click("Continue with Google")
                // The account chooser (the sign-in stand-in) answers with the account the test set.
                scenario.onActivity {
                    // The click started the chooser for a result, and the test delivers RESULT_OK
                    // for that same intent back to the activity.
                    val chooser = shadowOf(it).nextStartedActivityForResult
                    shadowOf(it).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
                }
                env.waitForText("Create a PIN code", 20_000)
            }
        } finally {
            GoogleSignIn.account = null
        }
    }

    /**
     * With no account set, the OK result still leads to the app's generic error text.
     */
    @Test
    fun googleSignInWithNoAccountShowsTheError() {
        toSignIn().use { scenario ->
            click("Continue with Google")
            // The chooser answers OK, but with no account the sign-in task has failed.
            scenario.onActivity {
                val chooser = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
            }
            env.waitForText("Unknown error. Please try again.")
        }
    }
}
