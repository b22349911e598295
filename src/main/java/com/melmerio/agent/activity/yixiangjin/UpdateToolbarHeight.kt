/*
 * Keeps the first measured toolbar height, stored as dp from activity.pxToDp, and ignores later
 * measurements.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal fun updateToolbarHeight(
    activity: IntentCpDatailActivity,
    size: IntSize,
    toolbarHeight: MutableState<Dp>
) {
    // 0.dp marks the height as not yet measured; the else branch leaves the stored value
    // unchanged.
    if (toolbarHeight.value == 0.dp)
        toolbarHeight.value = activity.pxToDp(size.height, activity.baseContext).dp
    else
        toolbarHeight.value = toolbarHeight.value
}
