/*
 * A tap increments a counter owned by the caller; composables that read textClickCount1s
 * recompose, so the count acts as a change signal rather than a tally.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The MutableState is held by reference, so the caller sees each increment, e.g. 0 becomes 1 after
 * one tap.
 */
internal class ZxListCpBbkhCount1sTap(private val textClickCount1s: MutableState<Int>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount1s.value = textClickCount1s.value + 1
        })
    }
}
