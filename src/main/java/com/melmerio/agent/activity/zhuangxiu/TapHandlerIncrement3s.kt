/*
 * Increments the 3s counter on each tap and makes the other three shared counters even by adding
 * one to any that is odd. The sibling tap handlers use the same four states with their own counter
 * incremented.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandlerIncrement3s(
    private val textClickCount3s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
) {
    suspend fun handle(scope: PointerInputScope) {
        // One suspended call serves every tap until the pointer input scope ends.
        scope.detectTapGestures(onTap = {
            textClickCount3s.`value`++
            // Bring the other counters back to an even value
            if (textClickCount.`value` % 2 != 0) {
                // Example: 7 becomes 8 and 8 stays, so this tap leaves it even.
                textClickCount.`value`++
            }
            if (textClickCount1s.`value` % 2 != 0) {
                textClickCount1s.`value`++
            }
            if (textClickCount2s.`value` % 2 != 0) {
                textClickCount2s.`value`++
            }
        })
    }
}
