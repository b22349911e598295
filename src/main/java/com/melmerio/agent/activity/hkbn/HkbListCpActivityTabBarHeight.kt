/*
 * Records the tab bar height in dp from its first measured pixel size and keeps it afterwards.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal fun HkbListCpActivity.updateTabBarHeight(
    size: IntSize,
    tabBarHeight: MutableState<Dp>,
) {
    setListTabBarHeight(
        tabBarHeight,
        if (getListTabBarHeight(tabBarHeight) == 0.dp) {
            pxToDp(size.height, baseContext).dp
        } else {
            getListTabBarHeight(tabBarHeight)
        }
    )
}
