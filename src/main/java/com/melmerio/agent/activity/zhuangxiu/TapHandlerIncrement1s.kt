/*
 * Counts taps on the 1s element in its own state and, on each tap, rounds any odd value among the
 * other three shared counters up to the next even number. Sibling handlers apply the same rule
 * with their own counter, so all four MutableState objects must be the same instances across them.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandlerIncrement1s(
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
    private val textClickCount3s: MutableState<Int>,
) {
    suspend fun handle(scope: PointerInputScope) {
        // One call listens for taps until the pointer input scope is cancelled.
        scope.detectTapGestures(onTap = {
            textClickCount1s.`value`++
            // Bring the other counters back to an even value
            if (textClickCount.`value` % 2 != 0) {
                // Example: a value of 3 becomes 4, while 4 stays 4, so it reads as even after this
                // tap.
                textClickCount.`value`++
            }
            if (textClickCount2s.`value` % 2 != 0) {
                textClickCount2s.`value`++
            }
            if (textClickCount3s.`value` % 2 != 0) {
                textClickCount3s.`value`++
            }
        })
    }
}
