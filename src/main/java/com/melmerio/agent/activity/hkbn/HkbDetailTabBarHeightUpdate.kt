/*
 * Stores the tab bar's measured height in dp, keeping the first nonzero measurement.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// Takes the measured height only while no tab bar height is known yet.
internal class HkbDetailTabBarHeightUpdate(
    private val activity: HkbDetailCpActivity,
    private val size: IntSize,
    private val tabBarHeight: MutableState<Dp>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabBarHeight.value =
            if (tabBarHeight.value == 0.dp) {
                // Converts the pixel height to dp using the activity's base context.
                activity.pxToDp(
                    size.height,
                    activity.baseContext
                ).dp
            } else {
                tabBarHeight.value
            }
    }
}
