package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntentCpDatailActivity : BaseCpActivity() {

    private fun CoroutineScope.launchSizeUpdate(
        activity: IntentCpDatailActivity,
        state: MutableState<IntSize>,
        size: IntSize,
    ) {
        launch {
            delay(500)
            // Equal heights count as reaching the bottom.
            activity.isReachBottom = state.value.height >= size.height
        }
    }

    private fun CoroutineScope.launchNestedSizeUpdate(
        activity: IntentCpDatailActivity,
        state: MutableState<IntSize>,
        size: IntSize,
    ) {
        launch {
            // The state is read after the wait, so the comparison uses its latest height, not the
            // height at launch.
            delay(500)
            if (state.value.height < size.height) {
                if (activity.nestedScrollTotalHeight > 0) {
                    // Reads and zeroes the pending total before scrolling, so each accumulated
                    // amount is applied once; a total of zero or less is never scrolled.
                    val totalHeight = activity.nestedScrollTotalHeight
                    activity.nestedScrollTotalHeight = 0
                    activity.isScrolling = false
                    activity.scrollBy(totalHeight)
                }
            }
        }
    }

    private fun CoroutineScope.launchPagerPage(
        state: PagerState,
        page: Int,
    ) {
        // animateScrollToPage suspends until the animation ends, so it needs its own coroutine.
        launch {
            state.animateScrollToPage(page)
        }
    }

    @Composable
    private fun detailList(
        data: State<*>,
        lazyListState: LazyListState,
        activity: IntentCpDatailActivity,
        rowHeight: MutableState<Int>,
        tabHeight: MutableState<Int>,
    ) {
        // Reading data.value here makes this list recompose whenever that state changes.
        LogUtil.i("wangbo", "data=${data.value}")
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize(),
            state = lazyListState
        ) {
            // List items are built by the shared detail content builder
            detailListContent(activity, rowHeight, tabHeight)
        }
    }

}
