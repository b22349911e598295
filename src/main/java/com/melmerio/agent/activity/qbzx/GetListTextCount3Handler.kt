/*
 * Counts taps only: each tap adds one to the given MutableState, without touching the activity or
 * any refresh flag.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GetListTextCount3Handler(
    private val textClickCount3sState: MutableState<Int>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Starting from 0, three taps leave the state at 3.
        detectTapGestures(onTap = {
            textClickCount3sState.value = textClickCount3sState.value + 1
        })
    }
}
