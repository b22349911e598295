/*
 * Computes how far the header can scroll up, in whole pixels, and stores it in the given state.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun HkbListCpActivity.updateMaxUpPx(
    density: Density,
    toolbarHeight: MutableState<Dp>,
    tabBarHeight: MutableState<Dp>,
    maxUpPx: MutableState<Float>,
) {
    // Each height is rounded to pixels before subtracting: toolbar 200, tab bar 48 and top bar 56
    // give 96, and a negative result becomes 0.
    val calculatedMaxUpPx = with(density) {
        (this.run {
            getListToolbarHeight(toolbarHeight).roundToPx().toFloat() -
                getListTabBarHeight(tabBarHeight).roundToPx() -
                this@updateMaxUpPx.topAppBarHeight.roundToPx()
        }).coerceAtLeast(0f)
    }
    setListMaxUpPx(maxUpPx, calculatedMaxUpPx)
}
