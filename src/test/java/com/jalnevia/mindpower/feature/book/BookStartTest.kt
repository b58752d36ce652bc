/*
 * Walks the Book tab end to end in the app that AppTestEnv starts signed in: the tab, the board's
 * articles zone, one article, back, then a book. The article is checked through the HTML its
 * WebView was given. The reader's launch is caught as the Intent the main activity started, and
 * then launched in a second ActivityScenario. Steps wait on shown text or poll with
 * compose.waitUntil, since network, database and WorkManager work runs off the test thread.
 */
package com.jalnevia.mindpower.feature.book

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di_v.simple_epub_reader.ui.screens.EpubReaderFragment
import app.di_v.simple_epub_reader.ui.screens.ReaderActivity
import com.jalnevia.mindpower.AppTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// C8 from the start: the Book tab's board opens the categories; an article shows the server's content; a book is
// downloaded by BookDownloadWorker and opens in ReaderActivity on its first page (the chapter's title).
@RunWith(AndroidJUnit4::class)
class BookStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    private fun articleHtml(scenario: ActivityScenario<*>): String? {
        var html: String? = null
        fun find(view: View) {
            // lastLoadDataWithBaseURL is set only by loadDataWithBaseURL, so HTML loaded any other
            // way would not be seen here.
            if (view is WebView) shadowOf(view).lastLoadDataWithBaseURL?.let { html = it.data }
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        scenario.onActivity { find(it.window.decorView) }
        return html
    }

    @Test
    fun articleAndBookFromTheBookTab() {
        env.startSignedIn().use { scenario ->
            env.waitForText("Health & Energy")
            // Index 4 is the fifth node with the tab role, in semantics-tree order.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
            // The board's click zones carry no role, in the order BookScreen draws them: reminders, wish, books, ...
            compose.waitForIdle()
            // Nodes that carry any role, such as the tabs, are left out of the count, so index 2
            // falls on the board's third zone.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[2].performClick()
            env.waitForText("Five habits for energy")
            compose.onNodeWithText("Five habits for energy").performClick()
            // The article's HTML goes to a WebView, which Robolectric doesn't draw: read what it was given.
            compose.waitUntil(30_000) { articleHtml(scenario)?.contains("Drink water on waking.") == true }
            // Back goes through the dispatcher, as the system back key would, and returns to the
            // list.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

            env.waitForText("Five habits for energy")
            // The first scrollable node holds the books; it is lazy, so the title must be scrolled
            // into composition before it can be clicked.
            compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("The Calm Mind"))
            compose.onNodeWithText("The Calm Mind").performClick()
            // The label comes from the app's resources, so the test follows the string's current
            // text.
            val read = env.context.getString(R.string.book_btn_read)
            env.waitForText(read)
            compose.onNodeWithText(read).performClick()
            // This lets the download work that the click enqueued run.
            env.releaseWork()
            // Once BookDownloadWorker has saved the file, "Read" opens the reader; while it runs, the button reads
            // "Downloading…" instead.
            var started: Intent? = null
            compose.waitUntil(30_000) {
                // The click is repeated only while the button reads "Read". Each poll takes
                // nextStartedActivity, which removes it from the shadow's queue, so the caught
                // Intent is kept in started and the loop ends on the first one.
                if (compose.onAllNodesWithText(read).fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText(read).performClick()
                scenario.onActivity { started = shadowOf(it).nextStartedActivity }
                started != null
            }
            assertEquals(ReaderActivity::class.java.name, started!!.component!!.className)

            // Launching with the caught Intent gives the reader the same extras the app sent.
            ActivityScenario.launch<ReaderActivity>(started).use { reader ->
                var page = ""
                compose.waitUntil(30_000) {
                    reader.onActivity { activity ->
                        val fragment = activity.supportFragmentManager.fragments.firstOrNull() as? EpubReaderFragment
                        // This stays empty until the fragment exists and its navigator's view is a
                        // TextView with text.
                        page = (fragment?.navigator?.view as? TextView)?.text?.toString() ?: ""
                    }
                    page.isNotEmpty()
                }
                // The page text is the assertion message, so a failure shows what the reader
                // showed.
                assertTrue(page, page.startsWith("The Calm Mind"))
            }
        }
    }
}
