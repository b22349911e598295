/*
 * Registers a tap detector that adds one to textClickCount and raises textClickCount1s and
 * textClickCount2s to even values when they are odd. After a tap, only textClickCount can be odd.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapCountHandler(
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (
            onTap = {
                textClickCount.value = textClickCount.value + 1
                // 其他计数为奇数时加一，使其回到偶数
                if ((textClickCount1s.value) % 2 != 0) {
                    // For example, textClickCount 2, 1s 1 and 2s 4 become 3, 2 and 4. A second tap
                    // gives 4, 2 and 4, all even.
                    textClickCount1s.value = textClickCount1s.value + 1
                }
                if ((textClickCount2s.value) % 2 != 0) {
                    textClickCount2s.value = textClickCount2s.value + 1
                }
            }
        )
    }

}
