/*
 * Increments the main click counter on each tap and evens out the 1s, 2s and 3s counters by
 * raising any odd one by one. It works on the same shared states as the sibling tap handlers.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandlerIncrementCount(
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
    private val textClickCount3s: MutableState<Int>,
) {
    suspend fun handle(scope: PointerInputScope) {
        // The call suspends and keeps handling taps until the pointer input scope is cancelled.
        scope.detectTapGestures(onTap = {
            textClickCount.`value`++
            // Bring the other counters back to an even value
            if (textClickCount1s.`value` % 2 != 0) {
                // An odd 1 becomes 2, while an even 2 stays unchanged.
                textClickCount1s.`value`++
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
