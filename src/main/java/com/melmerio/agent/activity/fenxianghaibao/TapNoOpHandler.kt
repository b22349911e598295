/*
 * A shared handler that installs a tap detector with an empty callback, so taps are detected but
 * set off no action.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * PointerInputEventHandler singleton whose tap detector ignores every tap.
 */
internal object TapNoOpHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {

        })
    }
}
