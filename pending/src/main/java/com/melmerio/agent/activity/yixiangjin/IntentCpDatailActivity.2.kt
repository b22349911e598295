package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

class IntentCpDatailActivity : BaseCpActivity() {

    /**
     * Detail content with its pager, collapsing-header scroll state and swipe-to-refresh.
     */
    @Composable
    private fun detailContent(
        activity: IntentCpDatailActivity,
        swipeRefreshState: SwipeRefreshState,
        parentPadding: Any?,
        listState: LazyListState,
        mAdapter: Any?,
        initialDetailBottomPadding: Any?
    ) {
        var topPadding by remember { mutableStateOf(0.dp) }
        var loadingSpacerHeight by remember { mutableStateOf(0.dp) }
        // Stays 0 until topPadding changes. While it is 0 the clamp range is empty, so the header
        // absorbs no scroll.
        var maxScrollPx by remember { mutableStateOf(0.0f) }
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        // Page count is fixed at two.
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { 2 }
        )
        val currentPage = pagerState.currentPage

        // Once the header has been measured, derive the collapsible height and the scroll range from it
        LaunchedEffect(topPadding) {
            loadingSpacerHeight = topPadding
            maxScrollPx = with(density) { topPadding.toPx() }
        }

        val parallaxOffset = remember { mutableStateOf(0.0f) }

        val maxOffset = 0f
        // Remembered without keys, but maxScrollPx is a delegated local, so each callback reads
        // its current value rather than the value at first composition.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    val delta = available.y
                    val newOffset = parallaxOffset.value + delta
                    // Clamp keeps parallaxOffset within [-maxScrollPx, 0]. Only the part that fits
                    // is consumed, and the rest goes to the parent. Example: offset -100,
                    // maxScrollPx 300, delta -250 gives newOffset -350, clamped to -300, so
                    // consumedY is -200.
                    val consumedY = newOffset.coerceIn(-maxScrollPx, maxOffset) - parallaxOffset.value
                    parallaxOffset.value += consumedY

                    return Offset(0f, consumedY)
                }

                override suspend fun onPreFling(available: Velocity): Velocity {
                    val toFling = available.y
                    val currentOffset = parallaxOffset.value
                    // Positive y is a downward fling. Consuming it only while partly collapsed
                    // stops the child list from also flinging.
                    return if (toFling > 0 && currentOffset < 0) {
                        available // 全部消耗，触发吸附
                    } else {
                        // 剩余速度继续传递给内容区域处理
                        Velocity.Zero
                    }
                }
            }
        }

        // True only when fully collapsed.
        val needShowBottomBar = derivedStateOf { parallaxOffset.value <= -maxScrollPx }
        // True only when fully expanded, at the upper bound 0.
        val needShowTitleBottomBar = derivedStateOf { parallaxOffset.value >= 0f }

        SwipeRefresh(state = swipeRefreshState, onRefresh = {
            activity.isrefreshing = true
        }, content = {
            detailPages(
                pageTransitionConnection = nestedScrollConnection,
                listState = listState,
                coroutineScope = coroutineScope,
                activity = activity,
                parallaxOffset = parallaxOffset,
                initialDetailBottomPadding = initialDetailBottomPadding,
                mAdapter = mAdapter,
                loadingSpacerHeight = loadingSpacerHeight,
                pagerState = pagerState,
                needShowBottomBar = needShowBottomBar,
                topPadding = topPadding,
                parentPadding = parentPadding,
                currentPage = currentPage
            )
        })
    }
}
