package com.jalnevia.mindpower.feature.meditation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.core.work.workers.DownloadWorker
import com.jalnevia.mindpower.feature.meditation.R
import com.jalnevia.mindpower.feature.mood.clickText
import com.jalnevia.mindpower.feature.mood.clickTopRightButton
import com.jalnevia.mindpower.feature.mood.savedAudioFiles
import com.jalnevia.mindpower.feature.mood.scrollToAndClick
import com.jalnevia.mindpower.feature.mood.tab
import com.jalnevia.mindpower.feature.mood.waitForPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// C4 from the app's start: Meditations tab -> a category -> its list -> a meditation's detail with its two audios;
// saving it for offline saves every audio, not just the first; played (the player opens).
@RunWith(AndroidJUnit4::class)
class MeditationStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    /** Meditations tab -> "Sleep" -> its list -> "Deep Sleep", until its audios show. */
    private fun openDeepSleep() {
        compose.tab(2)
        env.waitForText("Health & Energy")
        compose.scrollToAndClick("Sleep")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Morning Focus").fetchSemanticsNodes().isEmpty() }
        compose.scrollToAndClick("Deep Sleep")
        env.waitForText("Letting go")
    }

    @Test
    fun meditationCategoryListDetailSaveAllAndPlay() {
        env.startSignedIn().use {
            openDeepSleep()

            compose.clickTopRightButton()
            compose.onNodeWithText("Save to device").performClick()
            // The download work is enqueued off the main thread: its constraints are met as it shows up.
            compose.waitUntil(30_000) { env.releaseWork(); env.savedAudioFiles(1).isNotEmpty() && env.savedAudioFiles(2).isNotEmpty() }

            compose.onNodeWithText("Settling in").performClick()
            compose.waitForPlayer()
        }
    }

    @Test
    fun savingAfterTheAudiosCouldNotBeFetchedStartsNoDownload() {
        env.startSignedIn().use { scenario ->
            openDeepSleep()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back on the list: the detail (whose title also reads "Deep Sleep") has left.
            env.waitFor("the list") { compose.onAllNodesWithText("Letting go").fetchSemanticsNodes().isEmpty() }
            // The host is gone: opened again, the detail shows the stored audios while their fetch fails.
            env.server.stop()
            compose.scrollToAndClick("Deep Sleep")
            env.waitForText("Letting go")
            val opened = System.currentTimeMillis()
            env.waitFor("the failed fetch") { System.currentTimeMillis() - opened > 2_000 }

            compose.clickTopRightButton()
            env.waitForText("Save to device")
            compose.clickText("Save to device")
            env.waitForText(env.context.getString(R.string.audio_download_error))
            assertEquals(emptyList<WorkInfo>(), WorkManager.getInstance(env.context).getWorkInfosByTag(DownloadWorker::class.java.name).get())
        }
    }
}
