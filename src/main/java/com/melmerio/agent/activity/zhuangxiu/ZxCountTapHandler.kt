/*
 * On each tap, increments textClickCount3s and moves every odd one of the other three shared
 * counters up to the next even value, so after the tap all three are even.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxCountTapHandler(
    private val textClickCount3s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            textClickCount3s.value = textClickCount3s.value + 1
            // Each counter gets its own parity check, so 3 becomes 4 while 4 is left unchanged; an
            // even counter is never touched.
            if (textClickCount.value % 2 != 0)
                textClickCount.value = textClickCount.value + 1
            if (textClickCount1s.value % 2 != 0)
                textClickCount1s.value = textClickCount1s.value + 1
            if (textClickCount2s.value % 2 != 0)
                textClickCount2s.value = textClickCount2s.value + 1
        }
    }
}
