/*
 * Each tap calls the activity's showImageWindow1 with the same fixed arguments; the handler takes
 * no other input and keeps no state.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ShowImageTapHandler(
    private val activity: AddTzCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.showImageWindow1(6, 7, 101, 102, 6)
            },
        )
    }
}
