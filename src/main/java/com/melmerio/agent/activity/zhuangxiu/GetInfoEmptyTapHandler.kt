/*
 * Installs a tap detector whose tap callback is empty, so a tap on the element it is attached to
 * starts no action.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler that consumes taps without doing anything.
 */
object GetInfoEmptyTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The shared object holds no state, so every use can reuse it.
        detectTapGestures(
            onTap = {}, onLongPress = null
        )
    }
}
