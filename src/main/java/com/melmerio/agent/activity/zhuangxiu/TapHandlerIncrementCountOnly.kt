/*
 * Increments the main click counter by one on each tap, leaving every other counter untouched,
 * unlike the handlers that also even out three sibling counters.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandlerIncrementCountOnly(
    private val textClickCount: MutableState<Int>,
) {
    suspend fun handle(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = {
            textClickCount.`value`++
        })
    }
}
