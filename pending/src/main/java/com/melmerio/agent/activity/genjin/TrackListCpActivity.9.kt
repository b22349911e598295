package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref

class TrackListCpActivity : BaseCpActivity() {
    private fun readHeadHeight(state: MutableState<Dp>): Float {
        return state.value.value
    }

    /**
     * The float is taken as dp, matching readHeadHeight, so values round-trip unchanged.
     */
    private fun writeHeadHeight(state: MutableState<Dp>, f: Float) {
        state.value = f.dp
    }

    private fun readGridHeight(state: MutableState<Int>): Int {
        return state.value
    }

    private fun writeGridHeight(state: MutableState<Int>, i: Int) {
        state.value = i
    }

    internal fun readIntValue(state: MutableState<Int>): Int {
        return state.value
    }

    internal fun writeIntValue(state: MutableState<Int>, i: Int) {
        state.value = i
    }

    // Sizes the pull-to-refresh header from the swipe state, then shows the list with overscroll turned off.
    @Composable
    private fun DaikanRefreshContent(
        state: SwipeRefreshState,
        layoutHeight: Float,
        headHeight: MutableState<Dp>,
        lazyVerticalGridHeight: MutableState<Int>,
        listState: LazyListState,
        items: State<*>,
        activity: TrackListCpActivity,
        adapter: Ref.ObjectRef<*>,
    ) {
        // Refreshing is checked first, so a refresh pins the header at full layout height even if
        // a swipe is also reported.
        when {
            state.isRefreshing -> {
                writeHeadHeight(headHeight, layoutHeight)
            }
            state.isSwipeInProgress -> {
                val currentOffsetDp = with(LocalDensity.current) {
                    state.indicatorOffset.toDp()
                }
                // 计算头部高度，限制最大高度为布局高度+一定偏移量
                val maxHeight = minOf(currentOffsetDp, layoutHeight.dp + 200.dp)
                // The header follows the drag but is capped at layout height plus 200dp; e.g.
                // layoutHeight 100 with a 350dp offset gives 300dp.
                writeHeadHeight(headHeight, maxHeight.value)
                // Grid height drops to 0 while dragging and goes back to 300 once idle.
                writeGridHeight(lazyVerticalGridHeight, 0)
            }
            else -> {
                writeHeadHeight(headHeight, 0.dp.value)
                writeGridHeight(lazyVerticalGridHeight, 300)
            }
        }
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            DaikanListContent(listState, items, activity, adapter)
        }
    }
}
