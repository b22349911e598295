/*
 * Works out how many pixels the header may scroll up: toolbar height minus tab bar height minus
 * the activity's top app bar height.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun updateMaxUpPx(
    density: Density,
    activity: IntentCpDatailActivity,
    toolbarHeight: MutableState<Dp>,
    tabBarHeight: MutableState<Dp>,
    maxUpPx: MutableState<Float>
) {
    // Each height is rounded to pixels on its own. Example: 300 - 48 - 56 = 196; any negative
    // result becomes 0.
    maxUpPx.value = with(density) {
        ((toolbarHeight.value.roundToPx() - tabBarHeight.value.roundToPx()) - activity.topAppBarHeight.roundToPx()).toFloat()
    }.coerceAtLeast(0f)
}
