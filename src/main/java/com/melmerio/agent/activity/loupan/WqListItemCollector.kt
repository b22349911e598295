/*
 * On each change of the first visible index, decides whether to ask the activity's model for the
 * next page, then stores that index for the next comparison.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class WqListItemCollector(
    private val listState: LazyListState,
    private val activity: LoupanWqListCpActivity,
    private val previousFirstVisibleItemIndex: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val isUp = value > previousFirstVisibleItemIndex.value
        // True within two items of the end, e.g. 10 + 8 >= 20 - 2.
        val shouldLoadMore = (listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size) >=
                listState.layoutInfo.totalItemsCount - 2

        // Load the next page when scrolling down close to the end of the list
        if (!activity.isloading!! && !activity.isEnd && shouldLoadMore && isUp) {
            // The page is bumped and isloading is set before the request, so later emissions skip
            // loading while the flag stays true.
            activity.currentPage++
            activity.isloading = true
            delay(200)
            activity.mModel.getCommunityNetworkSign(activity.id, activity.currentPage)
        }

        // Stored on every emission, whether or not a page was requested.
        previousFirstVisibleItemIndex.value = value
    }
}
