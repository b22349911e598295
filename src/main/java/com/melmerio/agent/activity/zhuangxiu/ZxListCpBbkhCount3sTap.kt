/*
 * A tap adds one to the caller's textClickCount3s state, which makes any composable reading it
 * recompose, so the value serves as a change signal.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only the state reference is kept; the handler never reads or resets the count otherwise.
 */
internal class ZxListCpBbkhCount3sTap(private val textClickCount3s: MutableState<Int>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount3s.value = textClickCount3s.value + 1
        })
    }
}
