/*
 * Reacts to each change of the list's first visible index by deciding whether to request the next
 * page of houses. It then remembers that index for the next comparison.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HouseListScrollCollector(
    private val listState: LazyListState,
    private val activity: HelpHouseCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(firstVisibleItemIndex: Int) {
        val isScrollingUp = firstVisibleItemIndex > previousFirstVisibleItemIndex.value
        val lastVisibleItem = listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size
        val totalItemCount = listState.layoutInfo.totalItemsCount
        // Example: a first visible index of 17 plus 5 visible items gives 22. With 24 items in
        // total, 22 >= 22, so the list counts as at the bottom.
        val isAtBottom = lastVisibleItem >= totalItemCount - 2
        // Load the next page once the list is scrolled forward to near its end
        if (!activity.isloading!! && !activity.isEnd && isAtBottom && isScrollingUp) {
            // The page and isloading are set before the delay, so an emission during the wait
            // fails the isloading check.
            activity.currentPage++
            activity.isloading = true
            delay(200)
            activity.mModel.homeHouse(activity.category!!, activity.currentPage)
        }
        // Stored on every emission, whether or not a page was requested.
        previousFirstVisibleItemIndex.value = firstVisibleItemIndex
    }
}
