// Stand-in for the collapsing-toolbar library me.onebone:toolbar-compose (no registry here serves it).
// Called members only: a scaffold whose toolbar shrinks by the dragged amount down to its minimum
// height (ExitUntilCollapsed), children pinned at the top, moved with a parallax ratio or laid on a
// road between two alignments as it collapses.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

@RequiresOptIn
annotation class ExperimentalToolbarApi

enum class ScrollStrategy { EnterAlways, EnterAlwaysCollapsed, ExitUntilCollapsed }

class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
    var height by mutableIntStateOf(initial)
        private set
    var minHeight by mutableIntStateOf(0)
        internal set
    var maxHeight by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when fully expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight == minHeight || maxHeight == Int.MAX_VALUE) 1f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /** Moves the toolbar's height by [delta] within its bounds; returns the part used. */
    fun dispatchRawDelta(delta: Float): Float {
        val target = (height + delta).roundToInt().coerceIn(minHeight, maxHeight)
        val used = target - height
        height = target
        return used.toFloat()
    }

    internal fun bounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }
}

class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState {
    /**
     * The saved value is always Int.MAX_VALUE, so the toolbar's height is not kept across
     * recreation and the toolbar opens fully expanded again, unlike the library, whose toolbar
     * state is saved with a Saver.
     */
    val height = rememberSaveable { Int.MAX_VALUE }
    return remember { CollapsingToolbarScaffoldState(CollapsingToolbarState(height)) }
}

private sealed class ToolbarChildData : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarChildData
    object Pin : ToolbarChildData()
    class Parallax(val ratio: Float) : ToolbarChildData()
    class Road(val whenCollapsed: Alignment, val whenExpanded: Alignment) : ToolbarChildData()
}

interface CollapsingToolbarScope {
    fun Modifier.pin(): Modifier = this.then(ToolbarChildData.Pin)
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier = this.then(ToolbarChildData.Parallax(ratio))
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        this.then(ToolbarChildData.Road(whenCollapsed, whenExpanded))
}

private object ToolbarScopeInstance : CollapsingToolbarScope

/**
 * The scrollStrategy parameter is ignored and no nested-scroll connection is installed, so
 * scrolling the body does not collapse the toolbar as it does in the library; the height changes
 * only through dispatchRawDelta.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable BoxScope.() -> Unit
) {
    val toolbarState = state.toolbarState
    Column(modifier = modifier) {
        Layout(
            content = { ToolbarScopeInstance.toolbar() },
            modifier = toolbarModifier
        ) { measurables, constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = androidx.compose.ui.unit.Constraints.Infinity)
            val placeables = measurables.map { it.measure(loose) }
            val max = (placeables.maxOfOrNull { it.height } ?: 0).coerceAtLeast(constraints.minHeight)
            val min = constraints.minHeight.coerceAtMost(max)
            toolbarState.bounds(min, max)
            val height = toolbarState.height
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val progress = toolbarState.progress
            layout(width.coerceAtLeast(constraints.minWidth), height) {
                placeables.forEachIndexed { i, p ->
                    when (val data = measurables[i].parentData) {
                        is ToolbarChildData.Parallax ->
                            p.place(0, -((max - height) * data.ratio).roundToInt())
                        is ToolbarChildData.Road -> {
                            val size = IntSize(p.width, p.height)
                            val space = IntSize(width, height)
                            val a = data.whenCollapsed.align(size, space, LayoutDirection.Ltr)
                            val b = data.whenExpanded.align(size, space, LayoutDirection.Ltr)
                            p.place(IntOffset(
                                (a.x + (b.x - a.x) * progress).roundToInt(),
                                (a.y + (b.y - a.y) * progress).roundToInt()
                            ))
                        }
                        else -> p.place(0, 0)
                    }
                }
            }
        }
        Box(modifier = Modifier.weight(1f, fill = true)) { body() }
    }
}
