/*
 * Receives each new first-visible index of the client list and requests the next page when the
 * user scrolls down near the end. It bumps the page number and sets the loading flag before the
 * request, and it always stores the index for the next comparison.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.melmerio.agent.activity.shouye.model.HomeModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 首页客户列表 snapshotFlow 的 collect 回调；对应 collectClientListScroll 内 collect Lambda。
 * 向下滚动且接近列表末尾时加载下一页。
 */
class ClientListEmitter(
    private val listState: LazyListState,
    private val activity: HelpClientCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val isScrollingDown = value > previousFirstVisibleItemIndex.value
        val visibleItemCount = listState.layoutInfo.visibleItemsInfo.size
        val totalItemCount = listState.layoutInfo.totalItemsCount

        // Example: first index 15 with 4 visible and 21 total gives 19 >= 19, so the end counts as
        // reached two items early.
        val reachedEndOfList = listState.firstVisibleItemIndex + visibleItemCount >= totalItemCount - 2

        if (!activity.isloading!! && !activity.isEnd && reachedEndOfList && isScrollingDown) {
            activity.currentPage++
            activity.isloading = true
            delay(200)
            val model: HomeModel = activity.mModel
            model.homeClient(activity.category!!, activity.currentPage)
        }
        previousFirstVisibleItemIndex.value = value
    }
}
