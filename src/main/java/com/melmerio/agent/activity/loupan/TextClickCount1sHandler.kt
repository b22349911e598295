/*
 * Each tap adds one to textClickCount1sDelegate; ListScreenTapCountsHandler treats an odd value as
 * open, so each tap toggles that item, for example from 1 to 2.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 处理TextClickCount1s的点击
 */
internal class TextClickCount1sHandler(private val textClickCount1sDelegate: MutableState<Int>) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount1sDelegate.value = textClickCount1sDelegate.value + 1
        })
    }
}
