/*
 * Extension helpers on ComposeTestRule and AppTestEnv for the content tests. They find nodes by
 * role, by semantics keys or by their bounds on screen, and click through semantics actions where
 * a node may be covered. Saved audio is found by file name under the cache directory.
 */
package com.jalnevia.mindpower.feature.mood

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import com.jalnevia.mindpower.AppTestEnv
import java.io.File

// Helpers for the content job tests (home, moods, meditations, keys): the top bars' icon buttons carry no text or
// description, so they are found by where they stand.

internal fun ComposeTestRule.tab(index: Int) =
    onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[index].performClick()

/**
 * A fetched SemanticsNode can't be acted on directly, so it is matched again by its id.
 */
private fun ComposeTestRule.click(node: SemanticsNode) =
    onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

/** The top bar's right-most icon button (the "more" menu of a detail screen). */
internal fun ComposeTestRule.clickTopRightButton() {
    // Nodes whose top is within 10 px of the highest clickable node count as the top row, and the
    // right-most of them is clicked. With tops 24, 26 and 300, the first two are kept. minOf
    // throws if nothing is clickable.
    val buttons = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val top = buttons.minOf { it.boundsInRoot.top }
    click(buttons.filter { it.boundsInRoot.top < top + 10 }.maxBy { it.boundsInRoot.right })
}

/** The audio files the download worker saved for [audioId]. */
internal fun AppTestEnv.savedAudioFiles(audioId: Int): List<File> =
    context.cacheDir.walk().filter { it.name.startsWith("audio_id-${audioId}_") && it.length() > 0 }.toList()

/** Waits for the player screen (its position slider). */
internal fun ComposeTestRule.waitForPlayer() = waitUntil(30_000) {
    // Only nodes offering SetProgress, as sliders do, pass.
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty()
}

/** Waits until the screen's vertical list can be scrolled to [text] (a list composes only what it shows). */
internal fun ComposeTestRule.scrollToText(text: String, substring: Boolean = false) = waitUntil(30_000) {
    // Only vertically scrollable nodes count. runCatching turns "no such list yet" or "text not
    // reachable" into false, so waitUntil tries again.
    runCatching {
        onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]
            .performScrollToNode(hasText(text, substring))
    }.isSuccess
}

/** Scrolls the screen's vertical list to [text] and clicks it. */
internal fun ComposeTestRule.scrollToAndClick(text: String) {
    scrollToText(text)
    // The click goes through the node's action, so a bar lying over it does not matter.
    onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
}

/** Clicks the node showing [text] through its click action (it may lie under a bar or past the screen's edge). */
internal fun ComposeTestRule.clickText(text: String) = onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
