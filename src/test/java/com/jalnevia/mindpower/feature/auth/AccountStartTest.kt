package com.jalnevia.mindpower.feature.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.AppTestEnv
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A1, A2, A7 from the start: a new install goes through the seven onboarding pages to sign-in, logs in with the seed
// account, creates and confirms a PIN, declines the fingerprint, and lands on the theme choice (the user has no theme yet).
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the onboarding pages' buttons sit below Robolectric's default one
class AccountStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    private fun click(text: String) {
        env.waitForText(text)
        compose.onAllNodes(hasText(text) and hasClickAction(), useUnmergedTree = false).onFirst().performClick()
    }

    private fun pin(digits: String) = digits.forEach { click(it.toString()) }

    @Test
    fun onboardingThenLoginThenPinCreation() {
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
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo@mindpower.example")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo-pass-1")
            click("Sign in")
            env.waitForText("Create a PIN code")
            pin("2580")
            env.waitForText("Repeat the PIN code")
            pin("2580")
            click("Don’t allow")
            env.waitForText("Themes", 20_000)
            assertEquals("2580", runBlocking { env.dataStore.getPinCode() })
        }
    }
}
