/*
 * Runs the Keys tab end to end in the app that AppTestEnv starts. Before each test a system
 * property points the video SDK at env.server's port, and it is cleared after the test. openKey
 * brings both tests to a key's program tab: it waits for the first sync and for WorkManager to
 * have no running work, opens the fourth tab, waits for the trailer's player view, then clicks the
 * open button found by its position. The player and the PDF viewer are Android views, so views and
 * waitForView look for them in the activity's view tree instead of the semantics tree.
 */
package com.jalnevia.mindpower.feature.key

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.MainActivity
import com.jalnevia.mindpower.feature.key.ui.views.player.VdoPlayerView
import com.github.barteksc.pdfviewer.PDFView
import com.jalnevia.mindpower.feature.mood.clickText
import com.jalnevia.mindpower.feature.mood.tab
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// C6 and C7 from the app's start: the Keys tab with its trailer, a key's details with its tabs (program with modules
// and lessons, reviews); a lesson's details (video card, audios, presentation opened in the PDF
// screen) and a locked lesson opening the key's questionnaire.
// A tall screen: the key's and the lesson's collapsing headers would leave their lists no room on the default one.
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class KeyStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    // The video SDK's hosts (meta, licence) on the stand-in server.
    @Before
    fun pointTheVideoSdkAtTheStandIn() {
        // The property is set in @Before, ahead of startSignedIn inside each test.
        System.setProperty("mindpower.aegis.url", "http://127.0.0.1:${env.server.port}/aegis/")
    }

    @After
    fun tearDown() {
        // It is cleared first, so later tests in the same JVM don't see it.
        System.clearProperty("mindpower.aegis.url")
        env.close()
    }

    /**
     * Runs on the main thread through onActivity, collects every view, then keeps those of type T.
     */
    private inline fun <reified T : View> ActivityScenario<MainActivity>.views(): List<T> {
        val found = mutableListOf<View>()
        onActivity { collectViews(it.window.decorView, found) }
        return found.filterIsInstance<T>()
    }

    /**
     * Adds views depth-first, each parent before its children, with the root included.
     */
    private fun collectViews(v: View, into: MutableList<View>) {
        into += v
        if (v is ViewGroup) (0 until v.childCount).forEach { collectViews(v.getChildAt(it), into) }
    }

    /** Waits for a view of type [T] (the player SDK's view, the PDF view) in the activity's window. */
    private inline fun <reified T : View> ActivityScenario<MainActivity>.waitForView() {
        // 40 rounds of 250 ms, each followed by a Compose idle, give the view about 10 s before
        // the AssertionError.
        repeat(40) {
            if (views<T>().isNotEmpty()) return
            Thread.sleep(250)
            compose.waitForIdle()
        }
        throw AssertionError("no ${T::class.java.simpleName} shown")
    }

    /** Opens [module]'s card until [lesson] shows: the card is composed anew, collapsed, while the key's rows arrive. */
    private fun openModule(module: String, lesson: String) = compose.waitUntil(20_000) {
        val shown = compose.onAllNodesWithText(lesson).fetchSemanticsNodes().isNotEmpty()
        if (!shown) compose.clickText(module)
        shown
    }

    private fun openKey(scenario: ActivityScenario<MainActivity>) {
        // The Keys tab reads the stored trailer once, when it opens: the sync is let finish first.
        env.waitForText("Health & Energy")
        compose.waitUntil(30_000) {
            // get() blocks on WorkManager's future; an empty list means no work is in the RUNNING
            // state.
            WorkManager.getInstance(env.context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty()
        }
        compose.tab(3)
        env.waitForText("Key to Happy Relationships")
        scenario.waitForView<VdoPlayerView>()
        // Only the card's round arrow button opens the key.
        val name = compose.onAllNodesWithText("Key to Happy Relationships").fetchSemanticsNodes().first().boundsInRoot
        val open = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= name.bottom }.minBy { it.boundsInRoot.top }
        // The node is found again by its semantics id and clicked through its action, so its place
        // on screen does not matter.
        compose.onNode(SemanticsMatcher("open button") { it.id == open.id }).performSemanticsAction(SemanticsActions.OnClick)
        // This text appears only on the key's details screen.
        env.waitForText("1 280 people passed the course")
        compose.clickText(env.context.getString(com.jalnevia.mindpower.core.ui.R.string.keys_program_tab))
        env.waitForText("Foundations")
    }

    @Test
    fun keysListWithTrailerAndKeyDetailsTabs() {
        env.startSignedIn().use { scenario ->
            openKey(scenario)
            // The bonus item shows on the program tab before any module is opened.
            env.waitForText("Bonus: a letter to yourself")
            openModule("Foundations", "Your intention")

            // The reviews tab holds its messages under a second tab.
            compose.clickText(env.context.getString(com.jalnevia.mindpower.core.ui.R.string.keys_feedback_tab))
            compose.clickText(env.context.getString(com.jalnevia.mindpower.core.ui.R.string.key_feedbacks_messages))
            env.waitForText("I finally understood")
        }
    }

    @Test
    fun lessonDetailsAudiosPresentationAndLockedLesson() {
        env.startSignedIn().use { scenario ->
            openKey(scenario)
            openModule("Foundations", "Your intention")
            compose.clickText("Your intention")
            env.waitForText(env.context.getString(R.string.questionnaire))
            // performScrollTo brings the button on screen before the click.
            compose.onNodeWithText(env.context.getString(R.string.questionnaire)).performScrollTo().performClick()
            scenario.onActivity {
                // The questionnaire opens as an activity for its URL; the shadow's next started
                // Intent carries that URL as its data.
                assertEquals("https://questionnaire.example/api/relationships", shadowOf(it).nextStartedActivity?.data?.toString())
            }
            // Back returns to the key's program.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

            openModule("Foundations", "Introduction")
            compose.clickText("Introduction")
            env.waitForText("Intro talk")
            // The video card: a click starts the video SDK.
            scenario.waitForView<VdoPlayerView>()
            // The click runs on the main thread through onActivity.
            scenario.views<VdoPlayerView>().first().let { v -> scenario.onActivity { v.performClick() } }
            // The SDK starts once its surface exists; Robolectric makes none, so the test reports each one created.
            // The SDK ends in its own load error (reported by its player fragment); the lesson stays on screen.
            val created = mutableSetOf<SurfaceView>()
            compose.waitUntil(20_000) {
                // created.add is false for a surface already handled, so each surface's callbacks
                // are called once. The callbacks are copied first, so changes made during the
                // calls don't disturb the loop.
                scenario.views<SurfaceView>().filter { created.add(it) }.forEach { view ->
                    val holder = shadowOf(view).fakeSurfaceHolder
                    holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
                }
                // The wait ends when the player fragment logs its load error.
                ShadowLog.getLogsForTag("VdoPlayerUIFragment").any { it.msg.startsWith("onLoadError code") }
            }
            env.waitForText("Intro talk")

            compose.clickText("Introduction slides")
            // This lets the presentation's download run; the PDF view appears once the file is
            // saved.
            env.releaseWork()
            scenario.waitForView<PDFView>()
        }
    }
}
