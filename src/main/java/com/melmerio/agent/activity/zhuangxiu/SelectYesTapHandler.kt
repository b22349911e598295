/*
 * Sets the shared HPR state to SHI on each tap; paired with the handler that sets FOU, it lets two
 * elements switch one MutableState between both values.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SelectYesTapHandler(private val hprState: MutableState<ZxAddGjCpActivity.HPR>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                hprState.value = ZxAddGjCpActivity.HPR.SHI
            }
        )
    }
}
