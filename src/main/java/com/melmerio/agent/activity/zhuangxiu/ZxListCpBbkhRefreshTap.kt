/*
 * A tap bumps the caller's textClickCount counter and sets isrefreshingB on the activity, pairing
 * a recomposition signal with a refresh request.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpBbkhRefreshTap(
    private val activity: ZxListCpActivity,
    private val textClickCount: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount.value = textClickCount.value + 1
            activity.isrefreshingB = true
        })
    }
}
