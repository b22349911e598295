/*
 * On tap, adds one to textClickCount0Delegate, which flips its parity, and sets the activity's
 * isrefreshing flag to true. Nothing here sets the flag back to false.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 刷新点击处理
 */
internal class RefreshTapHandler(
    private val activity: LoupanListNewCpActivity,
    private val textClickCount0Delegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount0Delegate.value = textClickCount0Delegate.value + 1
            activity.isrefreshing = true
        })
    }
}
