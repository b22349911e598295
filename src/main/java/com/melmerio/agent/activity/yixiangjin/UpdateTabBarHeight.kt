/*
 * Keeps the first measured tab bar height, stored as dp from activity.pxToDp, and ignores later
 * measurements.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal fun updateTabBarHeight(
    activity: IntentCpDatailActivity,
    size: IntSize,
    tabBarHeight: MutableState<Dp>
) {
    // 0.dp marks the height as not yet measured; the else branch leaves the stored value
    // unchanged.
    if (tabBarHeight.value == 0.dp)
        tabBarHeight.value = activity.pxToDp(size.height, activity.baseContext).dp
    else
        tabBarHeight.value = tabBarHeight.value
}
