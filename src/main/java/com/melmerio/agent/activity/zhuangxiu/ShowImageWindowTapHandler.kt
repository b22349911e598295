/*
 * Calls the activity's showImageWindow1 on each tap, always passing the same five integer
 * arguments, so no tap-specific data reaches it.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ShowImageWindowTapHandler(private val activity: ZxAddGjCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.showImageWindow1(6, 7, 101, 102, 6)
            }
        )
    }
}
