/*
 * Computes, in pixels, how far the header can collapse and stores it in shared state; the result
 * reflects the three heights only as they stand when the block runs.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

// Collapsible distance: toolbar height minus tab bar and top app bar, never below zero.
internal class HkbDetailMaxUpPxUpdate(
    private val density: Density,
    private val activity: HkbDetailCpActivity,
    private val toolbarHeight: MutableState<Dp>,
    private val tabBarHeight: MutableState<Dp>,
    private val maxUpPx: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each height is rounded to whole pixels before subtracting, e.g. 300 − 48 − 56 = 196;
        // while the toolbar is still 0 dp the difference is negative and clamps to 0.
        val maxUpPxDroidTemp = with(density) {
            (toolbarHeight.value.roundToPx() - tabBarHeight.value.roundToPx() - activity.topAppBarHeight.roundToPx())
                .toFloat().coerceAtLeast(0f)
        }
        // The scope argument is not used; only this one state write happens.
        maxUpPx.value = (maxUpPxDroidTemp)
    }
}
