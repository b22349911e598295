/*
 * Sets the activity's isrefreshing flag to true to mark a refresh in progress.
 */
package com.melmerio.agent.activity.ptwt

/**
 * 标记正在刷新
 */
private fun PtwtLogListCpActivity.markRefreshing() {
    isrefreshing = true
}
