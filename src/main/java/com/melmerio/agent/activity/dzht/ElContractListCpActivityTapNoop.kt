/*
 * Gesture handler that detects taps and ignores them; as an object, one stateless instance serves
 * every element using it.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object ElContractListCpActivityTapNoop : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {})
    }
}
