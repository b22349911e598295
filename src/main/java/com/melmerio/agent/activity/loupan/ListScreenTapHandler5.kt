/*
 * Handles taps on the item whose counter is textClickCount1sDelegate, the first argument. Each tap
 * increments that counter and turns every other odd counter even by adding one. Since the code
 * looks only at parity, odd acts as on, and after any tap at most this item's counter remains odd.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ListScreenTapHandler5(
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Example: this counter at 0 and the others at 7, 8, 1 and 3 become 1 here and 8, 8, 2 and
        // 4.
        detectTapGestures(onTap = {
            textClickCount1sDelegate.value = textClickCount1sDelegate.value + 1
            if (textClickCount0Delegate.value % 2 != 0) {
                // Adding one instead of setting zero turns an odd count even while the count keeps
                // growing.
                textClickCount0Delegate.value = textClickCount0Delegate.value + 1
            }
            if (textClickCountDelegate.value % 2 != 0) {
                textClickCountDelegate.value = textClickCountDelegate.value + 1
            }
            if (textClickCount2sDelegate.value % 2 != 0) {
                textClickCount2sDelegate.value = textClickCount2sDelegate.value + 1
            }
            if (textClickCount3sDelegate.value % 2 != 0) {
                textClickCount3sDelegate.value = textClickCount3sDelegate.value + 1
            }
        })
    }
}
