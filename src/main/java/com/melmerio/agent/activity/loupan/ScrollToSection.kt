/*
 * Animates the content scroll to the stored offset for index. An index that is negative or out of
 * range scrolls to 0.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 滚动到指定筛选区域位置，位置不存在时滚动到顶部。
 */
suspend fun scrollToSection(
    contentScrollState: ScrollState,
    sectionPositions: SnapshotStateList<Int>,
    index: Int
) {
    contentScrollState.animateScrollTo(sectionPositions.getOrNull(index) ?: 0)
}
