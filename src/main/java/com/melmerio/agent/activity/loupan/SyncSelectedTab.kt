/*
 * Selects the last section whose start, minus 50 pixels of slack, the scroll offset has reached.
 * It writes selectedTab only when the value changes.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.melmerio.agent.utils.LogUtil

/**
 * 根据当前滚动位置同步选中 Tab。
 * 遍历位置列表找到滚动位置落在的区域索引。
 */
fun syncSelectedTab(
    contentScrollState: ScrollState,
    sectionPositions: SnapshotStateList<Int>,
    selectedTab: MutableState<Int>
) {
    val scrollPos = contentScrollState.value
    var targetIndex = 0
    // Scanning from the end lets the deepest reached section win. With positions [0, 400, 900] and
    // a scroll of 360, the threshold 850 fails and 350 matches, giving 1. An empty list leaves 0.
    for (i in sectionPositions.size - 1 downTo 0) {
        val posI = (sectionPositions.getOrNull(i) ?: 0) - 50
        if (scrollPos >= posI) {
            targetIndex = i
            break
        }
    }
    LogUtil.i("devtag", "ns=" + targetIndex + " sel=" + selectedTab.value)
    if (targetIndex != selectedTab.value) {
        selectedTab.value = targetIndex
    }
}
