/*
 * Handles a tap on the second of four parity-based click counters. textClickCount1s is
 * incremented, which flips its parity. Each of the other three counters that is odd is incremented
 * once, so after the tap only textClickCount1s can be odd.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpActivityZxkhTapB(
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
    private val textClickCount3s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                textClickCount1s.value = textClickCount1s.value + 1
                // Odd counts of the other tabs are bumped back to even
                if (textClickCount.value % 2 != 0) {
                    // For example, counters 1, 0, 3, 4 become 2, 1, 4, 4, and only
                    // textClickCount1s is left odd.
                    textClickCount.value = textClickCount.value + 1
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
