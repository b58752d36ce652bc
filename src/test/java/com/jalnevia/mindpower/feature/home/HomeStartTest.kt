/*
 * Opens the signed-in app on the home feed, opens one category's detail grid and checks that a
 * locked item there leads to the subscriptions screen, waiting on shown text at each step.
 */
package com.jalnevia.mindpower.feature.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.feature.mood.scrollToAndClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// C1 from the app's start: the synced categories on the home feed, a category's detail grid, and a locked item
// there opening the paywall (the billing stand-in answers unpaid).
@RunWith(AndroidJUnit4::class)
class HomeStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    @Test
    fun homeFeedCategoryDetailAndLockedItemToPaywall() {
        // use closes the scenario at the end, even when a wait fails.
        env.startSignedIn().use {
            env.waitForText("Health & Energy")
            // scrollToAndClick first waits until the lazy feed can reach the title.
            compose.scrollToAndClick("Love & Relationships")
            // The detail grid holds the category's items only.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Health & Energy").fetchSemanticsNodes().isEmpty() }
            env.waitForText("Confidence")
            compose.scrollToAndClick("Gratitude")
            // The paywall is recognised by its title, read from the billing module's resources.
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.billing.R.string.subscriptions_title))
        }
    }
}
