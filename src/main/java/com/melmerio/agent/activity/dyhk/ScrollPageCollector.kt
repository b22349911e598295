/*
 * Decides from each emitted first-visible index whether to request another page. It keeps its
 * paging state in the activity's isloading, isEnd and currentPage fields.
 */
package com.melmerio.agent.activity.dyhk

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Loads the next page once the list is scrolled down close to its end.
class ScrollPageCollector(
    private val listState: LazyListState,
    private val activity: DyhkDetailCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val previousIndex = previousFirstVisibleItemIndex.value
        val isScrollingDown = value > previousIndex
        // Example: with the first visible item at 7, 3 items visible and 11 items in total, 7 + 3
        // = 10 is at least 11 - 1 = 10, so the list counts as near its end.
        val isNearEnd = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 1
        // Every early exit still stores the index, so the next emission compares against it.
        if (activity.isloading!! || activity.isEnd || !isNearEnd || !isScrollingDown) {
            previousFirstVisibleItemIndex.value = value
            return
        }

        activity.currentPage++
        activity.isloading = true
        delay(600L)
        activity.mModel.getFilmInfo(activity.currentPage, activity.id!!)
        previousFirstVisibleItemIndex.value = value
    }
}
