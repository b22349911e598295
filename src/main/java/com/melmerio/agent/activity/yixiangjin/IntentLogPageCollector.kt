/*
 * Asks for the next page of intent log entries when the list is scrolled near its end. The emitted
 * index is not used; each emit reads the shared data, loading flag and list layout instead. Once
 * the latest loaded data holds an empty list, no further pages are requested.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.melmerio.agent.activity.yixiangjin.model.IntentModel
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.utils.LogUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class IntentLogPageCollector(
    private val datas: Ref.ObjectRef<State<GetLookIntentPayLogList?>>,
    private val activity: IntentCpDatailActivity,
    private val isLoadingMore: Ref.ObjectRef<State<Boolean>>,
    private val listState: LazyListState,
    private val model: IntentModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (datas.element.value != null) {
            LogUtil.i(
                "devlog",
                "size=" + datas.element.value?.lookIntentPayLogList?.size + " page=" + activity.page
            )
        }
        // An empty loaded page means there is nothing more to fetch
        if (datas.element.value != null && (datas.element.value?.lookIntentPayLogList?.size == 0)) {
            return
        }
        // Loads only when no load is running and the last visible item reaches the second-to-last
        // slot. Example: first visible 15 plus 5 visible is 20, and 21 total minus 1 is 20, so it
        // loads.
        if (!isLoadingMore.element.value && listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >= listState.layoutInfo.totalItemsCount - 1) {
            // The activity's page counter is raised before the request so the model fetches the
            // following page.
            activity.page++
            model.getIntentLog(activity.id, activity.page)
        }
    }
}
