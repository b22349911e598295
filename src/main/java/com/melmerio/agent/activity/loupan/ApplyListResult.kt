/*
 * Merges a list response into the activity's shared state: page 1 ends refreshing, and other pages
 * end loading. A null response changes nothing, and any returned items are appended.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.State

import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.utils.LogUtil

/**
 * 处理接口返回的列表数据：刷新时清空列表，加载更多时追加。
 */
fun applyListResult(datas: State<LpListEntity?>, activity: LoupanListNewCpActivity) {
    LogUtil.i("devtag", "enterdatas=")
    datas.value?.let { lpListEntity ->
        LogUtil.i("devtag", "currentPage=" + activity.currentPage)
        // Page 1 counts as a refresh, so the old rows are cleared before the new ones are added.
        if (activity.currentPage == 1) {
            activity.isrefreshing = false
            activity.listItems.clear()
        } else {
            activity.isloading = false
        }
        lpListEntity.data?.let { items ->
            activity.listItems.addAll(items)
        }
    }
}
