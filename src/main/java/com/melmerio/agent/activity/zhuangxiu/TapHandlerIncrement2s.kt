/*
 * Counts taps on the 2s element and, on every tap, lifts any odd value among the other three
 * counters to the next even number. The counters are shared with the sibling tap handlers, which
 * do the same for their own element.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandlerIncrement2s(
    private val textClickCount2s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount3s: MutableState<Int>,
) {
    suspend fun handle(scope: PointerInputScope) {
        // detectTapGestures keeps handling taps until the scope is cancelled, so handle is called
        // once per element.
        scope.detectTapGestures(onTap = {
            textClickCount2s.`value`++
            // Bring the other counters back to an even value
            if (textClickCount.`value` % 2 != 0) {
                // Only odd values change: 5 becomes 6, while 6 is left as is.
                textClickCount.`value`++
            }
            if (textClickCount1s.`value` % 2 != 0) {
                textClickCount1s.`value`++
            }
            if (textClickCount3s.`value` % 2 != 0) {
                textClickCount3s.`value`++
            }
        })
    }
}
