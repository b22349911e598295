/*
 * Handles a tap on the first of four choices whose state is kept as the parity of a click counter.
 * The tap increments textClickCount, which flips its parity. Any of the other three counters that
 * is odd is then incremented once, so after the tap only textClickCount can be odd.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpActivityZxkhTapA(
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
    private val textClickCount3s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                textClickCount.value = textClickCount.value + 1
                // Odd counts of the other tabs are bumped back to even
                if (textClickCount1s.value % 2 != 0) {
                    // For example, counters 3, 1, 0, 2 become 4, 2, 0, 2, and every counter is
                    // even afterwards.
                    textClickCount1s.value = textClickCount1s.value + 1
                }
                if (textClickCount2s.value % 2 != 0) {
                    textClickCount2s.value = textClickCount2s.value + 1
                }
                if (textClickCount3s.value % 2 != 0) {
                    textClickCount3s.value = textClickCount3s.value + 1
                }
            }
        )
    }
}
