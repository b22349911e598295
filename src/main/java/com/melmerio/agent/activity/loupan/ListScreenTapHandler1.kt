/*
 * Handles taps on one of five counted text items, with this item's counter passed first. Each tap
 * adds one to it, and every other counter that is odd is raised by one so it becomes even. Only
 * parity is tested, so the code treats odd as on, and after a tap at most this item's counter can
 * be odd.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ListScreenTapHandler1(
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>,
    private val textClickCount3sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Example: with this counter at 2 and the others at 3, 4, 5 and 6, one tap gives 3 here
        // and 4, 4, 6 and 6.
        detectTapGestures(onTap = {
            textClickCount0Delegate.value = textClickCount0Delegate.value + 1
            if (textClickCountDelegate.value % 2 != 0) {
                // Adding one instead of resetting keeps every count rising while still making it
                // even.
                textClickCountDelegate.value = textClickCountDelegate.value + 1
            }
            if (textClickCount1sDelegate.value % 2 != 0) {
                textClickCount1sDelegate.value = textClickCount1sDelegate.value + 1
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
