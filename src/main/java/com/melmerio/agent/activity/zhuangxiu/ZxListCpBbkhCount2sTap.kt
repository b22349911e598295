/*
 * A tap increments textClickCount2s, a counter owned by the caller; readers of that state
 * recompose, so the value works as a change signal.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Each tap adds exactly one, e.g. three taps take the value from 4 to 7.
 */
internal class ZxListCpBbkhCount2sTap(private val textClickCount2s: MutableState<Int>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2s.value = textClickCount2s.value + 1
        })
    }
}
