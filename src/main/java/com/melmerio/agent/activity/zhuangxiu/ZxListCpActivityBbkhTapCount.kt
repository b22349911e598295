/*
 * Each tap adds one to the shared textClickCount3s state and sets the activity's isrefreshingB
 * flag to true, with no debounce or upper limit.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpActivityBbkhTapCount(
    private val activity: ZxListCpActivity,
    private val textClickCount3s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures suspends while pointer input stays attached and runs onTap once for
        // each tap.
        detectTapGestures(
            onTap = { offset ->
                textClickCount3s.value = textClickCount3s.value + 1
                activity.isrefreshingB = true
            }
        )
    }
}
