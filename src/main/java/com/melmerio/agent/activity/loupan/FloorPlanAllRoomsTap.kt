/*
 * A pointer-input handler whose taps reset the shared selected-room state to one fixed string
 * literal, not tied to any room entry.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class FloorPlanAllRoomsTap(
    private val selectedRoom: MutableState<String>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Every tap writes the same value, so repeated taps change nothing.
        detectTapGestures(onTap = { selectedRoom.value = "\u5168\u90e8" })
    }
}
