/*
 * Clears the refresh flag on page 1 when status becomes false, or the load-more flag on other
 * pages; true or null changes nothing.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.State

/**
 * 根据加载状态更新刷新/加载中标志位。
 * status 为 false 时关闭对应标志位，其余情况不做处理。
 */
fun applyLoadingStatus(status: State<Boolean?>, activity: LoupanListNewCpActivity) {
    if (status.value == false) {
        if (activity.currentPage == 1) {
            activity.isrefreshing = false
        } else {
            activity.isloading = false
        }
    }
}
