/*
 * Each new first-visible index of the list is checked, and the next page is requested when the
 * user has scrolled down close to the end of the loaded items.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ZxListCpActivityZxkhCollector(
    private val listState: LazyListState,
    private val activity: ZxListCpActivity,
    private val previousFirst: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val i = value
        val current: Int = previousFirst.value
                // Scrolling down means the new index is greater than the last one stored in
                // previousFirst.
                val scrollingDown = i > current
                // For example, first index 15 with 5 visible items and 21 in total gives 15+5=20
                // >= 20, so the end counts as reached.
                val endReached =
                    listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                            listState.layoutInfo.totalItemsCount - 1

                // isloadingZ must be non-null. The page number only advances while no load is
                // running and isEndZ is false.
                if (!activity.isloadingZ!! && !activity.isEndZ && scrollingDown && endReached) {
                    activity.currentPageZ++
                    activity.isloadingZ = true

                    // 加载更多数据
                    delay(200L)
                    activity.mModel.getZxList(activity.currentPageZ,activity.zxParamZ!!)
                }
                // This runs in every case, so the next emission is compared against this index.
                previousFirst.value = i
    }
}
