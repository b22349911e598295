/*
 * A tap both bumps the caller's textClickCount1s counter and sets the activity's isrefreshingB
 * flag, so a recomposition signal and a refresh request happen together.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpBbkhRefresh1sTap(
    private val activity: ZxListCpActivity,
    private val textClickCount1s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount1s.value = textClickCount1s.value + 1
            activity.isrefreshingB = true
        })
    }
}
