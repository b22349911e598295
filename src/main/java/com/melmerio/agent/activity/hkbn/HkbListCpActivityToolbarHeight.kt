/*
 * Records the toolbar height in dp from its first measured pixel size and keeps that value
 * afterwards.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal fun HkbListCpActivity.updateToolbarHeight(
    size: IntSize,
    toolbarHeight: MutableState<Dp>,
) {
    setListToolbarHeight(
        toolbarHeight,
        if (getListToolbarHeight(toolbarHeight) == 0.dp) {
            pxToDp(size.height, baseContext).dp
        } else {
            getListToolbarHeight(toolbarHeight)
        }
    )
}
