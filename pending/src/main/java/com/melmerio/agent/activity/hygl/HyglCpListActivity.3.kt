package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost

class HyglCpListActivity : BaseCpActivity() {

    private fun readIntState(state: MutableState<Int>): Int = state.value
    private fun writeIntState(state: MutableState<Int>, value: Int) { state.value = value }
    private fun readTextState(state: MutableState<TextFieldValue>): TextFieldValue = state.value
    /**
     * Returns the bare dp number, not pixels.
     */
    private fun readDpState(state: MutableState<Dp>): Float = state.value.value
    private fun writeDpState(state: MutableState<Dp>, value: Float) { state.value = value.dp }

    // Updates the refresh indicator offset and animation duration from the swipe state,
    // then shows the list content with overscroll disabled.
    @Composable
    private fun swipeRefreshBody(
        swipeState: SwipeRefreshState,
        minOffset: Float,
        indicatorOffsetState: MutableState<Dp>,
        durationState: MutableState<Int>,
        listState: LazyListState,
        topBarState: State<*>,
        activity: HyglCpListActivity,
        activity2: Ref.ObjectRef<*>
    ) {
        if (swipeState.isRefreshing) {
            // While refreshing, the indicator is held at minOffset whatever the drag distance.
            writeDpState(indicatorOffsetState, minOffset)
        } else {
            if (swipeState.isSwipeInProgress) {
                writeDpState(indicatorOffsetState, LocalDensity.current.run {
                    // indicatorOffset is in pixels, so it is converted to dp under the current
                    // density and capped 200 dp past the resting offset. With minOffset 56 the
                    // indicator stops at 256 dp.
                    swipeState.indicatorOffset.toDp().coerceAtMost(minOffset.dp + 200.dp).value
                })
                // A zero duration lets the indicator follow the finger with no lag while dragging.
                writeIntState(durationState, 0)
            } else {
                writeDpState(indicatorOffsetState, 0f)
                // Once released without a refresh, the indicator eases back to 0 over 300.
                writeIntState(durationState, 300)
            }

        }
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            getListContent59(
                listState,
                topBarState,
                activity,
                activity2
            )

        }
    }

}
