/*
 * On tap, raises the shared textClickCount state by one and sets the activity's isrefreshingZ flag
 * to true; nothing in this handler ever sets the flag back to false.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxRefreshTapHandler(
    private val activity: ZxListCpActivity,
    private val textClickCount: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            textClickCount.value = textClickCount.value + 1
            activity.isrefreshingZ = true
        }
    }
}
