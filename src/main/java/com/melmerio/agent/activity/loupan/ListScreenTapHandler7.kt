/*
 * Handles taps on the item whose counter is textClickCount2sDelegate, given first. A tap adds one
 * to that counter, and every other counter holding an odd value goes up by one to an even value.
 * Parity is the only thing checked, so odd reads as on, and a tap leaves only this counter able to
 * stay odd.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ListScreenTapHandler7(
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Example: this counter at 3 and the others at 2, 5, 5 and 8 become 4 here and 2, 6, 6 and
        // 8.
        detectTapGestures(onTap = {
            textClickCount2sDelegate.value = textClickCount2sDelegate.value + 1
            if (textClickCount0Delegate.value % 2 != 0) {
                // Other counters only move when odd, so a counter that is already even keeps its
                // value.
                textClickCount0Delegate.value = textClickCount0Delegate.value + 1
            }
            if (textClickCountDelegate.value % 2 != 0) {
                textClickCountDelegate.value = textClickCountDelegate.value + 1
            }
            if (textClickCount1sDelegate.value % 2 != 0) {
                textClickCount1sDelegate.value = textClickCount1sDelegate.value + 1
            }
            if (textClickCount3sDelegate.value % 2 != 0) {
                textClickCount3sDelegate.value = textClickCount3sDelegate.value + 1
            }
        })
    }
}
