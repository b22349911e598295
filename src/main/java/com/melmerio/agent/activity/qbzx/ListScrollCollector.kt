/*
 * For each first-visible index the list emits, decides whether to fetch the next page. It fetches
 * only when scrolling forward near the end, with no load running and isEnd false; it then bumps
 * currentPage, sets isloading, waits 600 ms and calls getQbHlList. previousFirstVisibleItemIndex
 * is updated on every path.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.melmerio.agent.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ListScrollCollector(
    private val activity: QbzxListCpActivity,
    private val listState: LazyListState,
    private val previousFirstVisibleItemIndex: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogUtil.i("devlog", "load=" + activity.isloading + " firstv=" + listState.firstVisibleItemIndex + " size=" + listState.layoutInfo.visibleItemsInfo.size + " total=" + listState.layoutInfo.totalItemsCount)
        LogUtil.i("devlog", "isend=" + activity.isEnd)
        // An index equal to the previous one counts as not forward, e.g. 5 after 5.
        val direction = value > previousFirstVisibleItemIndex.value
        // Example: first index 10, with 8 rows visible out of 19 in total, gives 18 >= 18, so the
        // list counts as near the end.
        val nearEnd = (listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 1)
        if (activity.isloading!! || activity.isEnd || !nearEnd || !direction) {
            previousFirstVisibleItemIndex.value = value
            return
        }
        // Scrolling forward near the end of the list: load the next page.
        activity.currentPage = activity.currentPage + 1
        // Set before the wait so that later emissions take the early return until the flag is
        // cleared.
        activity.isloading = true
        delay(600)
        activity.mModel.getQbHlList(activity.currentPage, activity.houseParam!!)
        previousFirstVisibleItemIndex.value = value
    }
}
