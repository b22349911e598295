/*
 * Drives a collapsing toolbar: each vertical scroll delta first moves a shared toolbar offset that
 * stays between -maxUpPx and zero. The content scrolls only when the offset is already at an end.
 * Flings and post-scroll keep the interface defaults.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class HkbDetailCpNestedScrollConnection(
    private val toolbarOffsetHeightPx: MutableState<Float>,
    private val minUpPx: Float,
    private val maxUpPx: MutableState<Float>,
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity) = super.onPostFling(consumed, available)

    override suspend fun onPreFling(available: Velocity) = super.onPreFling(available)

    // Moves the toolbar offset by the vertical delta before the content scrolls, within [-maxUpPx, 0/minUpPx].
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y

        // Upward scroll while not fully collapsed. For example, with offset 0, max 200 and delta
        // -50, the offset becomes -50 and the whole delta is reported as consumed.
        if (delta < 0 && toolbarOffsetHeightPx.value > -maxUpPx.value) {
            toolbarOffsetHeightPx.value =
                (toolbarOffsetHeightPx.value + delta).coerceIn(-maxUpPx.value, minUpPx)

            return Offset(0f, delta)
        } else if (delta < 0  && toolbarOffsetHeightPx.value == -maxUpPx.value) {
            return Offset.Zero
        } else if (toolbarOffsetHeightPx.value == 0f && delta > 0) {
            return Offset.Zero
        } else if (delta > 0 && toolbarOffsetHeightPx.value != 0f) {
            toolbarOffsetHeightPx.value =
                (toolbarOffsetHeightPx.value + delta).coerceIn(-maxUpPx.value, 0f)

            return Offset(0f, delta)
        }

        // Reached when the delta is zero or when the offset is below -maxUpPx; nothing is
        // consumed.
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) = super.onPostScroll(consumed, available, source)
}
