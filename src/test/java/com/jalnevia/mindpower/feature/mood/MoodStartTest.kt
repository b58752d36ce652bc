/*
 * Drives the Moods tab, at index 1, in the signed-in app. It opens the Love & Relationships
 * category and the Confidence mood, then saves it through the top-right menu. It waits for a
 * non-empty cached file for audio 6, releasing work on each poll, then opens the player by
 * clicking the audio's title.
 */
package com.jalnevia.mindpower.feature.mood

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.AppTestEnv
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// C3 from the app's start: Moods tab -> a category -> its list -> a mood's detail with its audio; saved for offline
// (the download worker writes the audio) and played (the player opens). Favourite on and off: FavouritesTest (the
// player's favourite button needs the now-playing item, which the media session does not deliver under Robolectric).
@RunWith(AndroidJUnit4::class)
class MoodStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    @Test
    fun moodCategoryListDetailSaveAndPlay() {
        env.startSignedIn().use {
            compose.tab(1)
            env.waitForText("Health & Energy")
            compose.scrollToAndClick("Love & Relationships")
            // The list holds the category's moods only.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Abundance").fetchSemanticsNodes().isEmpty() }
            compose.scrollToAndClick("Confidence")
            env.waitForText("I am confident")

            compose.clickTopRightButton()
            compose.onNodeWithText("Save to device").performClick()
            // The download work is enqueued off the main thread: its constraints are met as it shows up.
            compose.waitUntil(30_000) { env.releaseWork(); env.savedAudioFiles(6).isNotEmpty() }

            // Clicking the audio's title starts it; waitForPlayer looks for the slider.
            compose.onNodeWithText("I am confident").performClick()
            compose.waitForPlayer()
        }
    }
}
