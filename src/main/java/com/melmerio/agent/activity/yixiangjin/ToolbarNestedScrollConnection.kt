/*
 * Lets vertical nested scrolling move a toolbar offset, held in caller-owned state, down to
 * -maxUpPxState before the content scrolls. Whenever the offset moves, the whole delta is
 * consumed.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ToolbarNestedScrollConnection(
    private val toolbarOffsetHeightPx: MutableState<Float>,
    private val minUpPx: Float,
    private val maxUpPxState: MutableState<Float>
) : NestedScrollConnection {
    // Collapses or expands the toolbar with the vertical scroll before the content scrolls
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // For example, with offset -20, delta -50, max 60 and minUpPx 0, the offset is clamped to
        // -60, yet all -50 is still consumed.
        if (delta < 0f && toolbarOffsetHeightPx.value > -maxUpPxState.value) {
            toolbarOffsetHeightPx.value =
                (toolbarOffsetHeightPx.value + delta).coerceIn(-maxUpPxState.value, minUpPx)
            return Offset(0f, delta)
        }
        // Once the toolbar is fully collapsed, upward scroll goes to the content.
        if (delta < 0f && toolbarOffsetHeightPx.value == -maxUpPxState.value) {
            return Offset.Zero
        }
        if (toolbarOffsetHeightPx.value == 0f && delta > 0f) {
            return Offset.Zero
        }
        // Downward scroll on a partly collapsed toolbar expands it, clamped at 0.
        if (delta > 0f && toolbarOffsetHeightPx.value != 0f) {
            toolbarOffsetHeightPx.value =
                (toolbarOffsetHeightPx.value + delta).coerceIn(-maxUpPxState.value, 0f)
            return Offset(0f, delta)
        }
        // Zero deltas end here and go to the content.
        return Offset.Zero
    }
}
