/*
 * Pointer input handler that calls the activity's moreOperate1 on each tap over the element it is
 * attached to.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapMoreOperateHandler(
    private val activity: IntentCpDatailActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { activity.moreOperate1() })
    }
}
